/*
 * Drives the settings flow from end to end. The "Set" button must open DicPreference for a result,
 * and the test then checks both checkboxes and sets fontSize. It hands back a cancelled result,
 * which must make MainActivity finish and start itself again. The new instance must then show the
 * light theme and a 26-unit explanation text, and it must speak a tapped Chinese entry without the
 * Speak button being pressed.
 */
package tor.hk.ch.dic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DicPreferenceTest {

	@Test
	public void settingsApplyAfterTheRestart() throws Exception {
		MainActivity main = Screen.launch();
		Screen.click(main, "Set");
		// Asserting a for-result start also yields the request intent, which is passed back at 55
		// so the result pairs with this request.
		Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(DicPreference.class.getName(), intent.getComponent().getClassName());

		DicPreference settings = Robolectric.buildActivity(DicPreference.class, intent).setup().get();
		((CheckBoxPreference) settings.findPreference("whiteTheme")).setChecked(true);
		((CheckBoxPreference) settings.findPreference("voiceAfterSearch")).setChecked(true);
		ListPreference fontSize = (ListPreference) settings.findPreference("fontSize");
		// "0" is the stored value before any change, so reading 26 later proves the new value was
		// written.
		assertEquals("0", fontSize.getValue());
		fontSize.setValue("26");
		settings.finish();

		// A cancelled result, the code the Back key gives, is enough to make MainActivity finish
		// and relaunch.
		shadowOf(main).receiveResult(intent, Activity.RESULT_CANCELED, null);
		assertTrue(main.isFinishing());
		Intent restart = shadowOf(main).getNextStartedActivity();
		MainActivity again = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
		assertEquals(android.R.style.Theme_Light_NoTitleBar, again.getThemeResId());
		assertEquals(26f, ((TextView) again.findViewById(R.id.explainTv)).getTextSize(), 0.01f);

		Screen.search(again, "三");
		Screen.tap(again, "三");
		// No Speak click happens here, so this speech comes from the voiceAfterSearch setting.
		assertEquals("三, three", Screen.spoken());
	}
}
