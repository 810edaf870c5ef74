/*
 * Runs the dictionary screen: typed text goes to a shared ChDicSearch, whose show list backs the
 * word ListView, and tapping a row looks up and shows that word's definition. The list is paged:
 * startSearch fills the first rows, and EndlessScrollListener appends one more matched word at a
 * time as the user nears the end. The loading and previousTotal fields make the listener wait for
 * the adapter to grow before it adds again. Text-to-speech reads the current word when it starts
 * with a letter up to 'z', otherwise its definition.
 */
package tor.hk.ch.dic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;

import tor.hk.ch.dic.chtoeng.ChDicSearch;
import tor.hk.ch.dic.tools.Data;

public class MainActivity extends Activity {
	private ChDicSearch dic = new ChDicSearch();
	private EditText inputWordEt;
	private TextView explainTv;
	private TextView matchMsgTv;
	private TextView wordMsgTv;
	private ListView wordsListView;
	private SimpleAdapter listAdapter;
	private TextToSpeech speech;
	private boolean voiceAfterSearch = false;
	/**
	 * Static, so the history of viewed words outlives the activity restart done after leaving the
	 * settings screen.
	 */
	private static LinkedList<String> recordList = new LinkedList<String>();
	private HashMap<String, String> storeDefMap = new HashMap<String, String>();

	/**
	 * Both are reset by startSearch; the scroll listener uses them so it adds only one row per
	 * growth of the list.
	 */
	private boolean loading = true;
	private int previousTotal = 0;
	private String currentWord = "";
	private String currentDef = "";
	private boolean newVersion = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// themes and preferences are only used from Honeycomb on
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			newVersion = true;
		}else{
			newVersion = false;
		}
		// Must run before setContentView, because a theme set later would not apply to the views
		// already inflated.
		setTheme();

		setContentView(R.layout.activity_main);
		// CustomFileReader opens asset files through this field, so it must be set before the
		// first search.
		Data.activity = this;
		inputWordEt = (EditText) findViewById(R.id.inputWordEt);
		wordsListView = (ListView) findViewById(R.id.wordsListView);
		explainTv = (TextView) findViewById(R.id.explainTv);
		wordMsgTv = (TextView) findViewById(R.id.wordMsgTv);
		matchMsgTv = (TextView) findViewById(R.id.matchMsgTv);
		loadSetting();
		inputWordEt.setOnEditorActionListener(new EditorAction());
		// Binds to the same list object ChDicSearch keeps, so its clear and add calls followed by
		// notifyDataSetChanged update the rows; "cell1" matches the key used in its maps.
		listAdapter = new SimpleAdapter(this, dic.getShowList(), R.layout.rows,
				new String[] { "cell1" }, new int[] { R.id.cell1 });
		wordsListView.setAdapter(listAdapter);
		wordsListView.setOnScrollListener(new EndlessScrollListener());
		speech = new TextToSpeech(getApplicationContext(),
				new TextToSpeech.OnInitListener() {

					@Override
					public void onInit(int status) {

						if (status != TextToSpeech.ERROR) {

							speech.setLanguage(Locale.US);

						}

					}

				});
	}

	@Override
	protected void onDestroy() {
		// Every restart from the settings creates a new engine, so this one is released.
		speech.shutdown();
		super.onDestroy();
	}

	public void clearOnClick(View view) {
		inputWordEt.setText("");
		explainTv.setText("");
		matchMsgTv.setText("");
		wordMsgTv.setText("");
		dic.getShowList().clear();
		listAdapter.notifyDataSetChanged();
	}

	public void searchOnClick(View view) {
		// Blank input starts no search and leaves the list as it is.
		if (!inputWordEt.getText().toString().trim().equals("")) {
			startSearch();
			hideKeyboard();
		}
	}

	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
	}

	public void speechOnClick(View view) {
		speak();
	}

	/**
	 * With currentWord "apple", 'a' is 97, below 123, so the word itself is spoken; with a Chinese
	 * word, its definition is spoken instead.
	 */
	private void speak() {
		String toSpeak = currentDef;
		if (currentWord != null && !currentWord.equals("")
				&& currentWord.toLowerCase().charAt(0) < 123) {// eng
			toSpeak = currentWord;
		}
		if (toSpeak != null) {
			speech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
		}
	}

	private void startSearch() {
		try {
			loading = true;
			// The scroll listener first records the new list's size before it may append any rows.
			previousTotal = 0;
			String inputWord = inputWordEt.getText().toString().trim();
			int numOfMatch = dic.findMatch(inputWord);

			if (numOfMatch > 0) {
				dic.initalShowList();
				String msg = numOfMatch + " matched";
				// Past the cap findMatch appends a "2000+" marker, so e.g. a count of 2002 shows
				// "2000+ matched".
				if (numOfMatch >= dic.getMaxMatchedListSize()) {
					msg = dic.getMaxMatchedListSize() + "+ matched";
				}
				matchMsgTv.setText(msg);
			} else {
				matchMsgTv.setText("0 matched");
			}
			listAdapter.notifyDataSetChanged();
			wordsListView.setSelection(0);
		} catch (Exception e) {
			e.printStackTrace();
			// findMatch has already emptied the lists, so the old message and rows go too.
			matchMsgTv.setText("Search failed");
			listAdapter.notifyDataSetChanged();
		}
	}

	class EditorAction implements TextView.OnEditorActionListener {

		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			startSearch();
			hideKeyboard();
			// Runs for any editor action and returns true so the action is consumed.
			return true;
		}
	}

	public void settingOnClick(View v) {
		// Below Honeycomb the settings button does nothing.
		if(newVersion){
			Intent intent = new Intent();
			intent.setClassName(this, DicPreference.class.getName());
			startActivityForResult(intent, 1);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Any result code, including a cancel, leads to the restart.
		if (requestCode == 1) {
			// restart so the new theme and settings are applied
			Intent refresh = new Intent(this, MainActivity.class);
		    startActivity(refresh);
		    this.finish();
		}
	}

	public void searchDefinitionOnClick(View v) throws Exception {

		// The row's text is the word key used for the definition lookup; a failed lookup throws
		// out of this handler.
		String word = ((TextView) v).getText().toString().trim();
		this.currentWord = word;
		this.wordMsgTv.setText(word);

		String chDefinition = dic.searchDefinition(word);
		this.currentDef = chDefinition;

		if (voiceAfterSearch) {
			speak();
		}
		explainTv.setText(chDefinition);
		// Keeps each word once, in the order it was first viewed, for recordOnClick.
		if (!recordList.contains(word)) {
			recordList.add(word);
		}
	}

	private void loadSetting() {
		if(newVersion){
			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(this);
			// The size is stored as a string; the default "0" keeps the layout's own text size.
			int fontSize = Integer.valueOf(prefs.getString("fontSize", "0"));
			this.voiceAfterSearch = prefs.getBoolean("voiceAfterSearch", false);
			if (fontSize != 0) {
				explainTv.setTextSize(fontSize);
			}
		}
	}

	private void setTheme() {
		if (newVersion) {
			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(this);
			boolean whiteTheme = prefs.getBoolean("whiteTheme", false);
			if (whiteTheme) {
				setTheme(android.R.style.Theme_Light_NoTitleBar);
			} else {
				setTheme(android.R.style.Theme_Black_NoTitleBar);
			}
		}
	}

	public void recordOnClick(View v) {
		// Replaces the shown rows with the whole history at once.
		dic.loadRecord(recordList);
		listAdapter.notifyDataSetChanged();
	}

	public class EndlessScrollListener implements AbsListView.OnScrollListener {
		// how many items from last item when it comes to load more items. e.g.
		// 5
		// mean when ( listCount - visibleCount <= 5+firstVisibleItemIndex),
		// load more items
		private int visibleThreshold = 5;

		@Override
		public void onScroll(AbsListView aview, int firstVisibleItemIndex,
				int visibleItemCount, int totalItemCount) {
			if (dic.hasMoreItemsToAddShowList()) {
				// The first callback after the list grows records the new count and allows one
				// append.
				if (loading && (totalItemCount > previousTotal)) {
					previousTotal = totalItemCount;
					loading = false;
				}

				// E.g. 20 rows, 8 visible, first visible index 7: 20 - 8 = 12 is not more than 5 +
				// 7 = 12, so one row is added.
				if (!loading
						&& (totalItemCount - visibleItemCount) <= (visibleThreshold + firstVisibleItemIndex)) {
					dic.addOneItemToShowList();
					listAdapter.notifyDataSetChanged();
					loading = true;
				}
			}

		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

	}
}
