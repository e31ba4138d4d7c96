// Stand-in for androidx.media3.exoplayer.ExoTimeoutException (AndroidX Media3 (ExoPlayer) class, not served here, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package androidx.media3.exoplayer;

public class ExoTimeoutException extends RuntimeException {
    public ExoTimeoutException() {}
    /** timeoutOperation: what timed out (1 = release). */
    public ExoTimeoutException(int timeoutOperation) {}
}
