/*
 * MediaPlayer error callback that marks the lyrics view as failed by setting its state to -1. When
 * the view has an owner, it also posts a ViewTask for that owner and shows the load-error toast.
 */
package unnamed;

import android.media.MediaPlayer;
import android.util.Log;

import it.selvitia.midi.R;
import it.selvitia.midi.view.MidiLyricsBackView;
import it.selvitia.midi.view.MidiLyricsView;

public final class LyricsErrorListener implements MediaPlayer.OnErrorListener {
	public final MidiLyricsBackView view;

	public LyricsErrorListener(MidiLyricsBackView midiLyricsBackView) {
		this.view = midiLyricsBackView;
	}

	@Override
	public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
		if (DebugFlags.enabled) {
			int counter = MidiLyricsBackView.counter;
			Log.d("MidiLyricsBackView", "onError: " + what + "," + extra);
		}
		MidiLyricsBackView midiLyricsBackView = this.view;
		midiLyricsBackView.state = -1;
		MidiLyricsView midiLyricsView = midiLyricsBackView.owner;
		// With no owner, the state is still set but nothing is shown.
		if (midiLyricsView != null) {
			DebugFlags.post(new ViewTask(midiLyricsView, 0));
			Toaster.show(
					midiLyricsView.context, R.string.video_load_error, null, true);
		}
		// Returning true tells MediaPlayer that the error was handled, so the completion listener
		// is not called.
		return true;
	}
}
