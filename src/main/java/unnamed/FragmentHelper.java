package unnamed;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import it.selvitia.midi.MidiAdBannerFragment;
import it.selvitia.midi.MidiActivityMain;
import it.selvitia.midi.R;
import it.selvitia.midi.view.MidiControlFragment;
import it.selvitia.midi.view.MidiProgressFragment;
import it.selvitia.midi.view.MidiSurfaceFragment;

/**
 * The fragments of the main screen: which fragment goes in each container view, and the
 * configurator that shows them. A change of the display mode setting refreshes the screen.
 */
public final class FragmentHelper implements PreferenceListener {

	public final MidiActivityMain activity;
	public final FragmentConfigurator configurator;
	public final InstrumentScreenState settings;

	public FragmentHelper(MidiActivityMain activity, Bundle savedInstanceState) {
		this.activity = activity;
		this.settings = activity.userSettings;
		this.configurator = new FragmentConfigurator(activity, (ViewGroup) activity.findViewById(R.id.container_main));
		if (savedInstanceState != null && savedInstanceState.containsKey("CURRENT_CONFIGURATION_CONTAINER_VIEW_ID")) {
			int layout = savedInstanceState.getInt("CURRENT_CONFIGURATION_CONTAINER_VIEW_ID");
			ArrayList<Integer> ids = savedInstanceState.getIntegerArrayList("CURRENT_CONFIGURATION_FRAGMENT_VIEW_IDS");
			ContainerConfig restored = new ContainerConfig(layout, ids != null ? ids : new ArrayList<Integer>());
			configurator.config = restored;
			// The restored fragments find their container views again.
			configurator.findContainer(layout);
		}
	}

	/**
	 * The fragment of a container view, or null when the view has none.
	 */
	public static Fragment createFragment(int id) {
		if (id == R.id.container_fragment_midi_control) {
			return new MidiControlFragment();
		} else if (id == R.id.container_fragment_midi_output) {
			return MidiSurfaceFragment.newInstance(R.layout.fragment_midi_output, R.id.midi_output_view, 0);
		} else if (id == R.id.container_fragment_midi_lyrics) {
			return MidiSurfaceFragment.newInstance(R.layout.fragment_midi_lyrics, R.id.midi_lyrics_view, R.id.midi_lyrics_button);
		} else if (id == R.id.container_fragment_mod_output) {
			return MidiSurfaceFragment.newInstance(R.layout.fragment_mod_output, R.id.mod_output_view, 0);
		} else if (id == R.id.container_fragment_cdg_output) {
			return MidiSurfaceFragment.newInstance(R.layout.fragment_cdg_output, R.id.cdg_output_view, 0);
		} else if (id == R.id.container_fragment_midi_closed) {
			return LayoutFragment.newInstance(R.layout.fragment_midi_closed);
		} else if (id == R.id.container_fragment_progress) {
			return new MidiProgressFragment();
		} else if (id == R.id.container_fragment_ads_banner || id == R.id.container_fragment_ads_medium) {
			return new MidiAdBannerFragment();
		}
		return null;
	}

	/**
	 * Refreshes the fragments that show player state.
	 */
	public final void update() {
		for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
			if (fragment instanceof Refreshable && fragment.getView() != null) {
				((Refreshable) fragment).refresh();
			}
		}
	}

	@Override
	public final void onSettingChanged(PreferenceItem setting) {
		// Refreshed on the next main loop turn: the refresh removes fragments, which unregister
		// from these settings while PreferenceItem.setValue is still walking its listeners.
		if (setting == settings.displayMode) {
			activity.getWindow().getDecorView().post(activity::refresh);
		}
	}
}
