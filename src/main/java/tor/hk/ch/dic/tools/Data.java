package tor.hk.ch.dic.tools;

import android.app.Activity;

/**
 * A simple class for holding exchanged information
 */

public class Data {
	/**
	 * record the activity
	 */
	public static Activity activity;
	
}
