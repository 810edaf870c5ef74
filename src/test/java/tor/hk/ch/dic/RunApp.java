package tor.hk.ch.dic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: starts the app in its host, Robolectric, searches the word given on the command line
 * and prints the screen. README: mvn -q test -Dtest=RunApp -Dword=apple
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	@Test
	public void run() throws Exception {
		MainActivity activity = Screen.launch();
		Screen.search(activity, System.getProperty("word", ""));
		System.out.println("\n" + Screen.text(activity, R.id.matchMsgTv));
		System.out.println(Screen.words(activity));
		if (!Screen.words(activity).isEmpty()) {
			Screen.tap(activity, Screen.words(activity).get(0));
			System.out.println("\n" + Screen.text(activity, R.id.wordMsgTv));
			System.out.println(Screen.text(activity, R.id.explainTv));
		}
	}
}
