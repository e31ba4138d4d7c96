// Stand-in for androidx.media3.common.PlaybackException (AndroidX Media3 class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package androidx.media3.common;

public class PlaybackException extends Exception {
    public PlaybackException() {
    }
}
