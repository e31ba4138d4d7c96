/*
 * Forwards media player video size changes to one of three targets, chosen by kind. Kind 0 stores
 * the width and height on a MidiLyricsBackView, then runs updateVideoSize followed by
 * refreshLayout. Kind 1 calls the static ie.a, and every other kind calls uc.a, each with the
 * target, player and size.
 */
package unnamed;

import android.media.MediaPlayer;
import android.util.Log;

import it.selvitia.midi.view.MidiLyricsBackView;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final int kind;
    public final Object target;

    public VideoSizeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer player, int width, int height) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // target must be a MidiLyricsBackView for kind 0, or the cast throws
                // ClassCastException.
                MidiLyricsBackView view = (MidiLyricsBackView) target;
                if (DebugFlags.enabled) {
                    int mode = MidiLyricsBackView.counter;
                    Log.d("MidiLyricsBackView", "onVideoSizeChanged width=" + width + " height=" + height);
                }
                view.videoWidth = width;
                view.videoHeight = height;
                view.updateVideoSize();
                view.refreshLayout();
                return;
            case 1:
                com.inmobi.media.ie.a((com.inmobi.media.ie) target, player, width, height);
                return;
            default:
                com.inmobi.media.uc.a((com.inmobi.media.uc) target, player, width, height);
                return;
        }
    }
}
