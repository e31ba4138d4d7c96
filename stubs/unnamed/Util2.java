/** Stand-in: ExoPlayer (media3) internals: platform facts read once. */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

/**
 * Platform facts read once.
 */
public final class Util2 {
    public static final int sdkInt = Build.VERSION.SDK_INT;
    public static final int SDK_INT = sdkInt;

    private Util2() {
    }

    /** A handler on the calling thread's looper (the main looper when it has none). */
    public static Handler createHandler(Handler.Callback callback) {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper(), callback);
    }

    /** Milliseconds to microseconds; Long.MIN_VALUE + 1 (time unset) and Long.MIN_VALUE stay as they are. */
    public static long toTimeUs(long timeMs) {
        return (timeMs == Long.MIN_VALUE + 1 || timeMs == Long.MIN_VALUE) ? timeMs : timeMs * 1000;
    }
}
