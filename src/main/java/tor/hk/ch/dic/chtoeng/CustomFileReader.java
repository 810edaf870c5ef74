package tor.hk.ch.dic.chtoeng;

import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import tor.hk.ch.dic.tools.Data;

/**
 * Opens files from the app's assets through Data.activity, which must be set first.
 */
public class CustomFileReader {
	public static InputStreamReader getReader(String filename)
			throws Exception {

		Resources resources=Data.activity.getResources();
		AssetManager assetManager=resources.getAssets();
		InputStream inStream = assetManager.open(filename);
		// Decodes with the platform default charset, which is UTF-8 on Android.
		InputStreamReader inputReader = new InputStreamReader(inStream);
		return inputReader;
	}

	public static BufferedReader getBufferedReader(InputStreamReader reader) {
		
		BufferedReader br = new BufferedReader(reader);
		return br;
	}

	/**
	 * Does the same as getReader.
	 */
	public static InputStreamReader getUTF8Reader(String filename)
			throws Exception {

		return getReader(filename);
	}

	public static BufferedReader getUTF8BufferedReader(InputStreamReader reader) {

		BufferedReader br = new BufferedReader(reader);
		return br;
	}
}
