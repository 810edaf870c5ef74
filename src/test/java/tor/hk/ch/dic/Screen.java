/*
 * Works MainActivity as a user would, through Robolectric. launch starts whichever activity the
 * manifest names as its launcher. search sets the input box's text, gives it focus and clicks the
 * Search button. tap scrolls a row into view before clicking it. click idles the main looper after
 * each press so that posted work has finished when it returns. text and words read the screen
 * back, and spoken reads the last TextToSpeech instance.
 */
package tor.hk.ch.dic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * Works the app's screen as a user does, for the tests and RunApp.
 */
final class Screen {

	/** Starts the activity of the manifest's launcher entry. */
	static MainActivity launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Resolving the manifest's launch intent means the tests start whatever the app really
		// launches, and the cast at 282 fails if that is not MainActivity.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return (MainActivity) Robolectric.buildActivity(launcher, intent).setup().get();
	}

	static void click(Activity activity, String label) {
		ArrayList<View> found = new ArrayList<View>();
		// findViewsWithText matches labels by case-insensitive containment, so non-button views
		// are skipped and the first Button found is clicked.
		activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
		for (View view : found) {
			if (view instanceof Button) {
				view.performClick();
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		// A missing button fails the calling test with its label.
		throw new AssertionError("no button " + label);
	}

	/** Types the word into the focused box and presses Search. */
	static void search(MainActivity activity, String word) {
		EditText box = activity.findViewById(R.id.inputWordEt);
		box.setText(word);
		// Focus is set on the box, as a user's tap would give it, before Search is clicked.
		shadowOf(activity).setCurrentFocus(box);
		click(activity, "Search");
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static List<String> words(Activity activity) {
		ListView list = activity.findViewById(R.id.wordsListView);
		List<String> words = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each adapter item is a Map whose "cell1" key holds the word shown in that row.
			words.add(((Map<?, ?>) list.getAdapter().getItem(i)).get("cell1").toString());
		}
		return words;
	}

	/** Taps the listed row that shows the word. */
	static void tap(Activity activity, String word) {
		ListView list = activity.findViewById(R.id.wordsListView);
		int position = words(activity).indexOf(word);
		// Selecting the row and idling lets the list lay it out, because a ListView holds child
		// views only for its visible rows.
		list.setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
		// Child indexes count from the first visible row. For example, position 25 with row 20 at
		// the top is child 5.
		list.getChildAt(position - list.getFirstVisiblePosition()).performClick();
	}

	/** What the speech engine said last. */
	static String spoken() {
		// The last TextToSpeech created is queried, so after a restart the new activity's engine
		// is the one checked.
		return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
	}
}
