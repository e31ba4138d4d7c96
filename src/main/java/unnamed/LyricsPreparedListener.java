/*
 * Reacts to a media player finishing preparation by updating a lyrics view's state and video size,
 * then refreshing its layout and playback.
 */
package unnamed;

import android.media.MediaPlayer;
import android.util.Log;

import it.selvitia.midi.view.MidiLyricsBackView;

public final class LyricsPreparedListener implements MediaPlayer.OnPreparedListener {

    public final MidiLyricsBackView view;

    public LyricsPreparedListener(MidiLyricsBackView view) {
        this.view = view;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        if (DebugFlags.enabled) {
            Log.d("MidiLyricsBackView", "onPrepared");
        }
        // The state and size are set before the two update calls, so those calls see the prepared
        // player's video dimensions.
        this.view.state = 2;
        this.view.videoWidth = mediaPlayer.getVideoWidth();
        this.view.videoHeight = mediaPlayer.getVideoHeight();
        this.view.updateVideoLayout();
        this.view.updatePlaybackState();
    }
}
