package it.selvitia.midi.preferences;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import it.selvitia.midi.MidiApplication;
import it.selvitia.midi.R;

import java.util.Objects;

import unnamed.InsetsActivity;

/**
 * The settings screen: the preference screens that AppPreferences names. A changed value is read
 * back into the app's AppPreferences at once, so the player uses it.
 */
public class ActivityPreferences extends InsetsActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// initEdgeToEdge also runs the activity's onCreate.
		initEdgeToEdge(savedInstanceState);
		setContentView(R.layout.activity_preferences);
		setSupportToolbar(findViewById(R.id.toolbar));
		Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
		setTitle(R.string.settings);

		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.preferences_container, new SettingsFragment())
					.commit();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MidiApplication app = (MidiApplication) getApplication();
		app.appPreferences.getPreferences(this).registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onPause() {
		MidiApplication app = (MidiApplication) getApplication();
		app.appPreferences.getPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
		super.onPause();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		((MidiApplication) getApplication()).appPreferences.load(this);
	}

	/**
	 * Shows every preference screen of AppPreferences, one after the other.
	 */
	public static class SettingsFragment extends PreferenceFragmentCompat {
		@Override
		public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
			MidiApplication app = (MidiApplication) requireActivity().getApplication();
			int[] screens = app.appPreferences.preferenceXmlIds;
			setPreferencesFromResource(screens[0], rootKey);
			for (int i = 1; i < screens.length; i++)
				addPreferencesFromResource(screens[i]);
		}
	}
}
