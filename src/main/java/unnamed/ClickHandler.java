package unnamed;

import android.view.View;

import it.selvitia.midi.MidiActivityMain;

/**
 * Click listener of the main activity. Kind 0 is the restart action of the app update message,
 * kind 1 the playlist button of the toolbar.
 */
public final class ClickHandler implements View.OnClickListener {

	public final MidiActivityMain activity;
	public final int kind;

	public ClickHandler(MidiActivityMain activity, int kind) {
		this.activity = activity;
		this.kind = kind;
	}

	@Override
	public final void onClick(View view) {
		switch (kind) {
			case 0:
				activity.appUpdateViewModel.completeUpdate();
				return;
			default:
				activity.playbackControls.show();
				return;
		}
	}
}
