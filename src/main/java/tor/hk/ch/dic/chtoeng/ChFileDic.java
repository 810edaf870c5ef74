/*
 * Loads one dictionary text file from the app's assets per first-character group and caches it in
 * two static maps keyed by file number. Each line holding "=" is split into word and definition;
 * malformed words and empty parts are dropped. Kept words stay in file order in listMap, which
 * ChDicSearch scans for a contiguous run of prefix matches.
 */
package tor.hk.ch.dic.chtoeng;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.LinkedList;

public class ChFileDic {
	// eg. file "1.txt" is stored in 'listMap' and 'defMap' under the key 1
	public static HashMap<Integer, HashMap<String, String>> defMap = new HashMap<Integer,HashMap<String, String>>();
	public static HashMap<Integer, LinkedList<String>> listMap = new HashMap<Integer,LinkedList<String>>();

	public static boolean load(String input) throws Exception {

		if (input == null || input.isEmpty()) {
			return false;
		}

		int filenameNum = ChDB.getFilesName(input.toLowerCase().charAt(0), false);
		// 0 stands for no file for this character; nothing is stored.
		if (filenameNum == 0) {
			return false;
		}

		// check if file already loaded
		if (listMap.containsKey(filenameNum)) {
			return true;
		}

		String filename = "tra-dic-229/" + filenameNum + ".txt";
		InputStreamReader reader = CustomFileReader.getUTF8Reader(filename);

		BufferedReader br = CustomFileReader.getUTF8BufferedReader(reader);
		HashMap<String, String> wordMap = new HashMap<String, String>();
		LinkedList<String> wordList = new LinkedList<String>();
		try {
			String line = br.readLine();
		
			while (line != null) {
				if (line.contains("=")) {
					// Splits at the last "=", so "a=b=c" gives word "a=b" and definition "c".
					int equalPos = line.lastIndexOf("=");
					String word = line.substring(0, equalPos).trim();
					String definition = line.substring(equalPos + 1).trim();

					// Absolutely wrong line, set word to empty
					if (word.toLowerCase().charAt(0) < 123) {// eng
						// English words longer than 12 characters or holding a space are dropped.
						if (word.length() > 12 || word.contains(" ")) {
							word = "";
						}
					} else {// chinese
						if (word.contains("，")) {// has Chinese comma, thus cannot be
											// the word
							word = "";
						}
					}
					if (!word.isEmpty() && !definition.isEmpty()) {
						wordList.add(word);
						// A repeated word overwrites the earlier definition but appears twice in
						// wordList.
						wordMap.put(word, definition);
					}
				}
				line = br.readLine();
			}
		} finally {
			br.close();
		}
		// The maps are filled only after the whole file is read, so a read that throws leaves no
		// entry and the next call tries again.
		listMap.put(filenameNum, wordList);
		defMap.put(filenameNum, wordMap);

		return true;
	}
}
