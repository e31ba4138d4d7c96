// Stand-in: media3's ExoPlaybackException with the (type, cause, error code) constructor the program's merged code calls, which the served media3-exoplayer 1.4.1 keeps private; on the served PlaybackException.
package androidx.media3.exoplayer;

public class ExoPlaybackException extends androidx.media3.common.PlaybackException {
    /** (type, cause, error code): a renderer or timeout failure. */
    public ExoPlaybackException(int type, Throwable cause, int errorCode) {
        super(null, cause, errorCode);
    }
}
