/*
 * Logs both info arguments from a MediaPlayer when DebugFlags.enabled is set, then reports the
 * event as handled.
 */
package unnamed;

import android.media.MediaPlayer;
import android.util.Log;

import it.selvitia.midi.view.MidiLyricsBackView;

public final class LyricsInfoListener implements MediaPlayer.OnInfoListener {
	@Override
	public final boolean onInfo(MediaPlayer mp, int arg1, int arg2) {
		int i = MidiLyricsBackView.counter;
		if (DebugFlags.enabled) {
			Log.d("MidiLyricsBackView", "onInfo arg1=" + arg1 + " arg2=" + arg2);
		}
		// Returns true whatever the arguments are.
		return true;
	}	
}
