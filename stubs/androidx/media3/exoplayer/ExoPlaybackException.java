// Stand-in for androidx.media3.exoplayer.ExoPlaybackException (AndroidX Media3 (ExoPlayer) class, not served here, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package androidx.media3.exoplayer;

public class ExoPlaybackException extends androidx.media3.common.PlaybackException {
    public ExoPlaybackException() {}
    public ExoPlaybackException(int a0) {}
    /** (type, cause, error code): a renderer or timeout failure. */
    public ExoPlaybackException(int type, Throwable cause, int errorCode) {}
}
