/*
 * Finds dictionary words that start with a typed prefix and hands them out in pages for a list
 * view. All fields are static, so every instance shares one matched list, one show list of
 * single-entry maps keyed "cell1" and one paging cursor, currentIndex. findMatch must run first:
 * it loads the word file chosen by the first character and collects the run of matching words.
 * initalShowList then copies up to 20 into the show list and addOneItemToShowList appends the next
 * one per call, while loadRecord replaces both lists with a history.
 */
package tor.hk.ch.dic.chtoeng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

import tor.hk.ch.dic.tools.LangSearch;

public class ChDicSearch implements LangSearch {
	/**
	 * The loop stops once the matched list grows past this, so at most 2001 words plus a marker
	 * are kept.
	 */
	private static final int maxMatchedListSize = 2000;
	private static final int listViewintialSize = 20;
	private static ArrayList<HashMap<String, String>> showList = new ArrayList<HashMap<String, String>>();
	private static LinkedList<String> letterList;
	private static LinkedList<String> matchedList = new LinkedList<String>();
	private static int currentIndex = 0;

	public int getCurrentIndex() {
		return currentIndex;
	}

	public ArrayList<HashMap<String, String>> getShowList() {
		return showList;
	}

	public int getShowListSize() {
		return showList.size();
	}

	public LinkedList<String> getMatchedList() {
		return matchedList;
	}

	public ChDicSearch() {
	}

	public int findMatch(String inputWord) throws Exception {
		if (inputWord == null || inputWord.trim().isEmpty()) {
			return 0;
		}
		showList.clear();
		matchedList.clear();
		String s = inputWord.trim();

		letterList = null;
		currentIndex = 0;

		ChFileDic.load(s);
		// Uses the same first-character key as ChFileDic.load, so letterList is the list that load
		// stored, or null if none was stored.
		int filenameNum = ChDB.getFilesName(s.toLowerCase().charAt(0), false);
		letterList = ChFileDic.listMap.get(filenameNum);
		
		if (letterList == null || letterList.size() == 0) {
			return 0;
		}

		int letterListSize = letterList.size();
		boolean matched = false;
		boolean after = false;
		// matches are contiguous in the word list, so stop after the first run
		for (int index = 0; index < letterListSize; index++) {
			String keyWord = letterList.get(index);
			// Matching ignores case, so "ap" matches "Apple"; a word already collected is skipped.
			if (keyWord.toLowerCase().startsWith(s.toLowerCase())) {
				if (!matchedList.contains(keyWord)) {
					matchedList.add(keyWord);
					after = matched = true;
				}
			} else {
				matched = false;
			}
			// E.g. with [ant, apple, apply, bat] and "ap", ant is passed over, apple and apply are
			// collected, and bat ends the run.
			if ((!matched && after) || matchedList.size() > maxMatchedListSize) {
				break;
			}

		}
		if (matchedList.size() > maxMatchedListSize) {
			// The marker counts in the returned size, giving 2002 at the cap.
			matchedList.add("2000+");
		}
		return matchedList.size();
	}

	public String searchDefinition(String word) {
		String s = word.trim();
		int filenameNum = ChDB.getFilesName(s.toLowerCase().charAt(0), false);
		// Reads the definition map that load filled for the same first character.
		String def = ChFileDic.defMap.get(filenameNum).get(s);
		if (s.toLowerCase().charAt(0) < 123) {
			def = Formatter.formatEngDefinition(def);
		} else {
			def = Formatter.formatterTraChinese(def);
		}
		return def;
	}

	public boolean initalShowList() {
		boolean result = false;
		if (matchedList.size() != 0) {
			currentIndex = 0;
			int i = 0;
			// Always counts to 20, but only adds while matches remain; with 7 matches it adds 7.
			while (i < listViewintialSize) {
				if(currentIndex < matchedList.size()){
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("cell1", matchedList.get(currentIndex++));
					showList.add(map);
				}
				i++;
			}
			result = true;
		}
		return result;
	}

	public void addOneItemToShowList() {
		HashMap<String, String> map = new HashMap<String, String>();
		// Has no bound check of its own; callers check hasMoreItemsToAddShowList first.
		map.put("cell1", matchedList.get(currentIndex++));
		showList.add(map);
	}

	public int getMatchedListSize(){
		return matchedList.size();
	}
	
	public int getMaxMatchedListSize(){
		return maxMatchedListSize;
	}
	
	public boolean hasMoreItemsToAddShowList() {
		// True while the cursor has not passed the shown rows and unshown matches remain.
		return (this.getCurrentIndex() <= getShowListSize()) &&  getCurrentIndex() < getMatchedListSize();
	}

	public void loadRecord(LinkedList<String> recordList) {
		showList.clear();
		matchedList.clear();
		for (int i = 0; i < recordList.size(); i++) {
			String word = recordList.get(i);
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("cell1", word);
			showList.add(map);
			matchedList.add(word);
		}
		// every word is shown already, so paging adds none again
		currentIndex = recordList.size();
	}

	/**
	 * Prints the matches and definition for a fixed word; it needs Data.activity set to read
	 * assets.
	 */
	public static void mainx(String[] args) throws Exception {
		String word = "一";
		ChDicSearch dic = new ChDicSearch();
		dic.findMatch(word);
		LinkedList<String> matchedList = dic.getMatchedList();
		for (int i = 0; i < matchedList.size(); i++) {
			System.out.println(matchedList.get(i));
		}
		System.out.println(dic.searchDefinition(word));
	}
}
