package tor.hk.ch.dic;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The settings screen. It writes whiteTheme, voiceAfterSearch and fontSize to the default shared
 * preferences, which MainActivity reads when it restarts.
 */
public class DicPreference extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.layout.preference);
	}
}
