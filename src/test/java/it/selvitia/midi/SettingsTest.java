/*
 * Robolectric test of the settings screen reached from the drawer. It clicks the auto-play switch
 * row in the preference list, then checks that the value is false both in the running
 * application's preferences and in a newly loaded AppPreferences, so the change was stored as well
 * as applied.
 */
package it.selvitia.midi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import it.selvitia.midi.preferences.ActivityPreferences;
import unnamed.AppPreferences;

/**
 * The settings item opens the settings screen; a switch turned off there is stored and is
 * what the app then reads.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends TestHost {

	@Test
	public void changedSettingIsStoredAndRead() {
		MidiActivityMain main = startMain().get();
		drawerItem(main, R.id.nav_settings);
		ActivityPreferences settings = startNext(main, ActivityPreferences.class).get();

		PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) settings.getSupportFragmentManager()
				.findFragmentById(R.id.preferences_container);
		// Confirms the fragment has inflated its preferences before rows are searched.
		assertNotNull(fragment.findPreference("rewind_ms"));
		RecyclerView list = fragment.getListView();
		View row = rowWithTitle(list, settings.getString(R.string.pref_auto_play_on_open));
		assertNotNull(row);
		row.performClick();
		idle();

		MidiApplication app = (MidiApplication) settings.getApplication();
		assertEquals(Boolean.FALSE, app.appPreferences.autoPlayOnOpen.value);
		// A fresh instance loaded from storage shows the value was persisted, not only held in
		// memory.
		AppPreferences restarted = new AppPreferences();
		restarted.load(RuntimeEnvironment.getApplication());
		assertEquals(Boolean.FALSE, restarted.autoPlayOnOpen.value);
	}

	/**
	 * Only rows currently attached to the RecyclerView are searched, so a preference scrolled out
	 * of view is not found and null is returned.
	 */
	private static View rowWithTitle(RecyclerView list, String title) {
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			TextView text = row.findViewById(android.R.id.title);
			if (text != null && title.contentEquals(text.getText()))
				return row;
		}
		return null;
	}
}
