/*
 * Exercises MainActivity through Screen's user-level helpers against the app's bundled word lists.
 * Each test launches its own activity and checks one behaviour: the layout and speech engine at
 * start, prefix search with its match count and twenty-row first page, input rules, the keyboard
 * Search action, loading more rows on scroll, definition formatting, speaking, clearing, and the
 * looked-up word record.
 */
package tor.hk.ch.dic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tor.hk.ch.dic.Screen.click;
import static tor.hk.ch.dic.Screen.search;
import static tor.hk.ch.dic.Screen.spoken;
import static tor.hk.ch.dic.Screen.tap;
import static tor.hk.ch.dic.Screen.text;
import static tor.hk.ch.dic.Screen.words;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startShowsTheScreen() throws Exception {
		MainActivity activity = Screen.launch();
		// With no whiteTheme preference set, the activity uses the dark theme; DicPreferenceTest
		// covers the light one.
		assertEquals(android.R.style.Theme_Black_NoTitleBar, activity.getThemeResId());
		for (int id : new int[] { R.id.inputWordEt, R.id.matchMsgTv, R.id.wordsListView, R.id.wordMsgTv,
				R.id.explainTv }) {
			assertNotNull(activity.findViewById(id));
		}
		assertNotNull(ShadowTextToSpeech.getLastTextToSpeechInstance());
	}

	@Test
	public void searchListsTheFirstTwentyWordsOfThePrefix() throws Exception {
		MainActivity activity = Screen.launch();
		search(activity, "a");
		// The count covers all 32 prefix matches, while the list shows only the first twenty in
		// order, from "able" to "almost".
		assertEquals("32 matched", text(activity, R.id.matchMsgTv));
		List<String> words = words(activity);
		assertEquals(20, words.size());
		assertEquals("able", words.get(0));
		assertEquals("almost", words.get(19));

		// Chinese prefixes work the same way, listing every entry that starts with the character.
		search(activity, "中");
		assertEquals("3 matched", text(activity, R.id.matchMsgTv));
		assertEquals(Arrays.asList("中", "中國", "中文"), words(activity));
	}

	@Test
	public void searchRules() throws Exception {
		MainActivity activity = Screen.launch();
		// Upper-case input still matches lower-case entries.
		search(activity, "ABo");
		assertEquals(Arrays.asList("about", "above"), words(activity));

		// A blank input is not treated as "nothing found": it reports two matches and lists two
		// rows.
		search(activity, "  ");
		assertEquals("2 matched", text(activity, R.id.matchMsgTv));
		assertEquals(2, words(activity).size());

		search(activity, "abz");
		assertEquals("0 matched", text(activity, R.id.matchMsgTv));
		assertTrue(words(activity).isEmpty());

		// A character outside the stored ranges gives a zero count rather than an error.
		search(activity, "ß");
		assertEquals("0 matched", text(activity, R.id.matchMsgTv));
	}

	@Test
	public void keyboardSearchActionSearches() throws Exception {
		MainActivity activity = Screen.launch();
		EditText box = activity.findViewById(R.id.inputWordEt);
		box.setText("yes");
		shadowOf(activity).setCurrentFocus(box);
		// The keyboard's Search action must give the same result as the Search button.
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals("1 matched", text(activity, R.id.matchMsgTv));
		assertEquals(Arrays.asList("yes"), words(activity));
	}

	@Test
	public void scrollingAddsTheFurtherWordsUntilAllAreListed() throws Exception {
		MainActivity activity = Screen.launch();
		search(activity, "a");
		ListView list = activity.findViewById(R.id.wordsListView);
		// Each pass selects the last row and idles the main looper so that posted list updates can
		// run; forty passes are more than enough to reach the full 32 rows.
		for (int i = 0; i < 40; i++) {
			list.setSelection(list.getAdapter().getCount() - 1);
			shadowOf(Looper.getMainLooper()).idle();
		}
		List<String> words = words(activity);
		assertEquals(32, words.size());
		assertEquals("aunt", words.get(31));
	}

	@Test
	public void tappingARowShowsTheFormattedDefinition() throws Exception {
		MainActivity activity = Screen.launch();
		search(activity, "able");
		tap(activity, "able");
		assertEquals("able", text(activity, R.id.wordMsgTv));
		// English entries show only the definition, starting with a space and the part of speech,
		// while Chinese entries repeat the word, then ", " and the English meaning.
		assertEquals(" adj. 能夠的, 有能力的", text(activity, R.id.explainTv));

		search(activity, "一");
		tap(activity, "一樣");
		assertEquals("一樣", text(activity, R.id.wordMsgTv));
		assertEquals("一樣, the same", text(activity, R.id.explainTv));
	}

	@Test
	public void speakSaysAnEnglishWordOrAChineseDefinition() throws Exception {
		MainActivity activity = Screen.launch();
		search(activity, "cat");
		tap(activity, "cat");
		click(activity, "Speak");
		// For an English entry the word itself is spoken; for a Chinese entry the whole definition
		// line at 191 is spoken.
		assertEquals("cat", spoken());

		search(activity, "你好");
		tap(activity, "你好");
		click(activity, "Speak");
		assertEquals("你好, hello", spoken());
	}

	@Test
	public void clearEmptiesTheScreen() throws Exception {
		MainActivity activity = Screen.launch();
		search(activity, "dog");
		tap(activity, "dog");
		click(activity, "Clear");
		for (int id : new int[] { R.id.inputWordEt, R.id.matchMsgTv, R.id.wordMsgTv, R.id.explainTv }) {
			// Clear must empty the input box, the count, the word header and the explanation, as
			// well as the list.
			assertEquals("", text(activity, id));
		}
		assertTrue(words(activity).isEmpty());
	}

	@Test
	public void recordListsLookedUpWordsOnceInFirstSeenOrder() throws Exception {
		MainActivity activity = Screen.launch();
		search(activity, "zebra");
		tap(activity, "zebra");
		search(activity, "我");
		tap(activity, "我們");
		search(activity, "zebra");
		tap(activity, "zebra");
		click(activity, "Record");
		List<String> words = words(activity);
		// zebra was looked up twice but must appear once. Only the last two rows are compared, and
		// they must keep the order of first lookup.
		assertEquals(Arrays.asList("zebra", "我們"), words.subList(words.size() - 2, words.size()));
		assertEquals(words.indexOf("zebra"), words.lastIndexOf("zebra"));
	}
}
