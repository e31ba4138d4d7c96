/** Stand-in: ExoPlayer (media3) internals: the media player's log: messages go to android.util.Log under the given tag. */
package unnamed;

import android.util.Log;

/**
 * The media player's log: messages go to android.util.Log under the given tag.
 */
public final class MediaLog {

    private MediaLog() {
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
