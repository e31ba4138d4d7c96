package unnamed;

import android.os.Bundle;
import android.view.View;

import it.selvitia.midi.MidiActivityMain;

/**
 * A panel of the right navigation drawer. Its view is found in the activity by id and shown or
 * hidden by {@link MidiActivityMain#setRightPanel}. Each panel brings its controls in line with the
 * player state in the one refresh method it overrides; {@link #activate()} reaches it through the
 * chain updateView, updateControls, refreshUi, refreshState.
 */
public abstract class ControlsPanel {

	public final MidiActivityMain activity;

	/**
	 * The same controller under the two names the panels use.
	 */
	public final MidiPlayerController controller;
	public final MidiPlayerController player;

	public final InstrumentScreenState settings;

	public final View view;

	public ControlsPanel(MidiActivityMain activity, MidiPlayerController controller, int viewId) {
		this.activity = activity;
		this.controller = controller;
		this.player = controller;
		this.settings = activity.userSettings;
		this.view = activity.findViewById(viewId);
	}

	/**
	 * Called when the panel is shown or the player state changed while it is visible.
	 */
	public void activate() {
		updateView();
	}

	public void updateView() {
		updateControls();
	}

	public void updateControls() {
		refreshUi();
	}

	public void refreshUi() {
		refreshState();
	}

	public void refreshState() {
	}

	/**
	 * Saves the panel's own state into the activity's instance state.
	 */
	public void saveState(Bundle outState) {
	}
}
