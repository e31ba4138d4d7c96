/*
 * Hosts one surface view, whose layout, surface and optional button IDs travel in the argument
 * bundle built by newInstance and are read back in onCreate. onCreate fetches the player
 * controller and the application's settings and preferences, and onCreateView inflates the layout
 * and finds the views. onStart hands these objects to the surface view and registers the fragment
 * as a player observer and setting listener, and onStop removes both registrations. While the view
 * exists, player events and setting changes are passed on to the surface view or its renderer, and
 * the button's context menu opens a panel in the activity's right drawer.
 */
package it.selvitia.midi.view;

import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import it.selvitia.midi.MidiActivityMain;
import it.selvitia.midi.MidiApplication;
import it.selvitia.midi.R;

import unnamed.AppPreferences;
import unnamed.ControlsPanel;
import unnamed.DebugFlags;
import unnamed.IdClickListener;
import unnamed.PlayerEvent;
import unnamed.PlayerUpdate;
import unnamed.MidiPlayerController;
import unnamed.MidiSurfaceView;
import unnamed.PlayerObserver;
import unnamed.PreferenceItem;
import unnamed.PreferenceListener;
import unnamed.Refreshable;
import unnamed.InstrumentScreenState;
import unnamed.SurfaceLongClickListener;
import unnamed.SurfaceRenderer;

/**
 * Fragment hosting a {@link MidiSurfaceView} and an optional button.
 */
public class MidiSurfaceFragment extends Fragment implements PlayerObserver, Refreshable, PreferenceListener {

	public MidiPlayerController player;

	public int fragmentViewId;

	public int surfaceViewId;

	public int buttonViewId;

	public MidiSurfaceView surfaceView;

	public Button button;

	public InstrumentScreenState settings;

	public AppPreferences midiState;

	/**
	 * @param fragmentView view ID for this fragment
	 * @param surfaceView  view ID for {@code MidiSurfaceView} implementation
	 * @param button       view ID for {@code Button} (or 0 if there is none)
	 */
	public static MidiSurfaceFragment newInstance(int fragmentView, int surfaceView, int button) {
		// The IDs go into the arguments rather than fields, so the framework keeps them when it
		// recreates the fragment; onCreate reads them back under the same three keys.
		MidiSurfaceFragment fragment = new MidiSurfaceFragment();

		Bundle args = new Bundle();
		args.putInt("FRAGMENT_VIEW", fragmentView);
		args.putInt("SURFACE_VIEW", surfaceView);
		args.putInt("BUTTON_VIEW", button);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Get initialization data
		BaseBundle args = requireArguments();
		// getInt yields 0 for an absent key, so a missing button ID reads the same as the "no
		// button" value 0 accepted by newInstance.
		this.fragmentViewId = args.getInt("FRAGMENT_VIEW");
		this.surfaceViewId = args.getInt("SURFACE_VIEW");
		this.buttonViewId = args.getInt("BUTTON_VIEW");

		if (DebugFlags.enabled)
			Log.d("MidiSurfaceFragment", "onCreate: " + Integer.toHexString(fragmentViewId));

		super.onCreate(savedInstanceState);

		// onStart and onStop dereference player and settings without null checks, so they depend
		// on these assignments having run in onCreate first.
		player = MidiPlayerController.recover(requireActivity());

		this.settings = ((MidiApplication) requireActivity().getApplication()).settings;
		this.midiState = ((MidiApplication) requireActivity().getApplication()).appPreferences;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (DebugFlags.enabled)
			Log.d("MidiSurfaceFragment", "onCreateView: " + Integer.toHexString(fragmentViewId));

		View fragmentView = null;

		// With no container nothing is inflated and null is returned, leaving surfaceView and
		// button unchanged.
		if (container == null) {
			if (DebugFlags.enabled)
				Log.w("MidiSurfaceFragment", "Fragment's view no longer visible");

		} else {
			fragmentView = inflater.inflate(fragmentViewId, container, false);

			surfaceView = fragmentView.findViewById(surfaceViewId);

			// Places this surface above other media surfaces in the window, while it still stays
			// behind the window itself.
			surfaceView.setZOrderMediaOverlay(true);

			if (buttonViewId != 0)
				button = fragmentView.findViewById(buttonViewId);
		}

		return fragmentView;
	}

	@Override
	public final void onDestroy() {
		if (DebugFlags.enabled)
			Log.d("MidiSurfaceFragment", "onDestroy: " + Integer.toHexString(fragmentViewId));

		// cleanup resources
		player = null;
		settings = null;

		super.onDestroy();
	}

	@Override
	public final void onDestroyView() {
		if (DebugFlags.enabled)
			Log.d("MidiSurfaceFragment", "onDestroyView: " + Integer.toHexString(fragmentViewId));

		// cleanup resources
		surfaceView = null;
		button = null;

		super.onDestroyView();
	}

	@Override
	public final void refresh() {
		// Uses the same rule as onStart: the button is enabled only when the surface view is a
		// MidiLyricsView.
		if (surfaceView != null && surfaceView.button != null)
			surfaceView.button.setEnabled(surfaceView instanceof MidiLyricsView);
	}

	@Override
	public final void onStart() {
		if (DebugFlags.enabled)
			Log.d("MidiSurfaceFragment", "onStart: " + Integer.toHexString(fragmentViewId));

		super.onStart();

		// Register as a receiver of player messages
		if (DebugFlags.enabled)
			Log.v("MidiPlayer", "registerObserver: " + this);
		// The observers list is locked here and in onStop whenever it changes, and the first
		// PlayerUpdate is delivered before that lock is released.
		synchronized (player.observers) {
			player.observers.add(this);
			onPlayerChanged(new PlayerUpdate(2));
		}
		player.registerObserverUi(this);

		// Register as a listener of setting changes
		settings.listeners.add(this);

		// The surface view receives its collaborators only here, so the applyCommand at the end of
		// this block runs with player, activity, settings and button already set.
		surfaceView.player = player;
		surfaceView.activity = (MidiActivityMain) getActivity();
		surfaceView.settings = settings;
		surfaceView.midiState = midiState;
		surfaceView.button = button;
		surfaceView.applyCommand(new PlayerUpdate(2));

		if (button != null) {
			button.setEnabled(surfaceView instanceof MidiLyricsView);
			button.setOnClickListener(new IdClickListener(16, surfaceView));
			button.setOnLongClickListener(new SurfaceLongClickListener(surfaceView, 1));
		}

		// Registering the fragment as the context-menu creator routes the button's long-press menu
		// to onCreateContextMenu and onContextItemSelected below.
		if (button != null)
			button.setOnCreateContextMenuListener(this);
	}

	@Override
	public final void onStop() {
		if (DebugFlags.enabled)
			Log.d("MidiSurfaceFragment", "onStop: " + Integer.toHexString(fragmentViewId));

		super.onStop();

		if (DebugFlags.enabled)
			Log.v("MidiPlayer", "unregisterObserver: " + this);
		// Undoes the three registrations that onStart made: the observers list, the UI observer
		// and the settings listeners.
		synchronized (player.observers) {
			player.observers.remove(this);
		}
		player.unregisterObserverUi(this);
		settings.listeners.remove(this);
	}

	// receive setting updates
	@Override
	public final void onSettingChanged(PreferenceItem setting) {
		if (surfaceView != null) {
			if (DebugFlags.enabled)
				Log.d(surfaceView.tag, "Setting changed: " + setting);

			SurfaceRenderer sr = surfaceView.renderer;
			// A setting is applied only when the renderer config has bit 0x20000 set. The config
			// is changed under the renderer lock, and invalidate receives 131072, which is that
			// same bit.
			if (sr != null && (sr.config.flags & 0x20000) != 0) {
				boolean result;
				synchronized (sr.lock) {
					result = sr.config.applySetting(setting);
				}

				if (result)
					sr.invalidate(131072);
			}
		}
	}

	@Override
	public final void onPlayerChanged(PlayerEvent cmd) {
		// Events that arrive after onDestroyView has cleared surfaceView are dropped.
		if (surfaceView != null)
			surfaceView.applyCommand(cmd);
	}

    /* manage context menu for button
     */

	@Override
	public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		requireActivity().getMenuInflater().inflate(R.menu.lyrics_adjustments, menu);
	}

	@Override
	public final boolean onContextItemSelected(MenuItem item) {
		MidiActivityMain activity = (MidiActivityMain) requireActivity();
		int id = item.getItemId();
		// Only nav_lyrics and nav_output map to a panel. Any other item returns false, so normal
		// menu dispatch continues.
		ControlsPanel panel = id == R.id.nav_lyrics ? activity.cdgPanel : id == R.id.nav_output ? activity.playlistPanel : null;
		if (panel == null)
			return false;
		// The panel is installed before the drawer opens, so the drawer shows the chosen panel.
		activity.setRightPanel(panel);
		activity.drawerLayout.openDrawer(activity.rightDrawer.drawerView);
		return true;
	}
}
