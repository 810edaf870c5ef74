/*
 * Declares a word-lookup contract: it matches a query against loaded records, exposes the matched
 * list and an index, builds a display list of string maps item by item, and returns a definition.
 */
package tor.hk.ch.dic.tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * An interface for searching words
 */
public interface LangSearch {

	/**
	 * Declared to throw Exception, so every caller must catch or rethrow it.
	 */
	public int findMatch(String str) throws Exception;
	
	public abstract void loadRecord(LinkedList<String> list);

	public abstract LinkedList<String> getMatchedList();

	public abstract int getCurrentIndex();

	public abstract int getMatchedListSize();

	public abstract int getMaxMatchedListSize();

	public abstract boolean hasMoreItemsToAddShowList();

	public abstract boolean initalShowList();

	/**
	 * Each display entry is a map from String keys to String values.
	 */
	public abstract ArrayList<HashMap<String,String>> getShowList();
	
	public void addOneItemToShowList();

	public abstract int getShowListSize();

	public String searchDefinition(String str);

}
