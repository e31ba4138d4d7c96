package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * The SoundFont setup spinner of the MIDI panel: the chosen setup is marked in the adapter, stored
 * as the setting the player starts with, and selected on the player.
 */
public final class SoundFontSelectionListener implements AdapterView.OnItemSelectedListener {

	public final MidiControlsPanel panel;
	public final MidiPlayerController controller;
	public final SoundFontSetupAdapter adapter;

	public SoundFontSelectionListener(MidiControlsPanel panel, MidiPlayerController controller, SoundFontSetupAdapter adapter) {
		this.panel = panel;
		this.controller = controller;
		this.adapter = adapter;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		Integer selected = position;
		if (!selected.equals(adapter.selectedNumber)) {
			adapter.selectedNumber = selected;
			adapter.notifyDataSetChanged();
			panel.settings.midiSoundfontSetupIndex.setValue(selected);
			controller.runWhenReady(() -> {
				SoundFontSetupState setupState = controller.getPendingOverlay();
				if (setupState != null)
					setupState.selectSetup(selected);
			});
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
