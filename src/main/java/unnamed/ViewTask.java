package unnamed;

import android.view.View;

import it.selvitia.midi.view.MidiLyricsView;

/**
 * Posted to run on the main thread for a view. Kind 0 hides the background video of a
 * MidiLyricsView after the video failed to play, so the lyrics background colour shows again.
 */
public final class ViewTask implements Runnable {

	public final Object target;
	public final int kind;

	public ViewTask(Object target, int kind) {
		this.target = target;
		this.kind = kind;
	}

	@Override
	public void run() {
		if (this.kind == 0) {
			MidiLyricsView view = (MidiLyricsView) this.target;
			if (view.backView != null) {
				view.backView.setVisibility(View.GONE);
			}
		}
	}
}
