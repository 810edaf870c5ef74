/*
 * Opens asset files through the activity stored in Data.activity, so that field must be set before
 * any read. The UTF-8 variants just delegate, using the platform default charset, which on Android
 * is UTF-8.
 */
package tor.hk.ch.dic.chtoeng;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import tor.hk.ch.dic.tools.Data;

public class CustomFileReader {
	public static InputStreamReader getReader(String filename)
			throws Exception {

		return new InputStreamReader(Data.activity.getResources().getAssets().open(filename));
	}

	public static BufferedReader getBufferedReader(InputStreamReader reader) {
		
		return new BufferedReader(reader);
	}

	public static InputStreamReader getUTF8Reader(String filename)
			throws Exception {

		return getReader(filename);
	}

	public static BufferedReader getUTF8BufferedReader(InputStreamReader reader) {

		return new BufferedReader(reader);
	}
}
