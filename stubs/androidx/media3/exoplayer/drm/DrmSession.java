// Stand-in for androidx.media3.exoplayer.drm.DrmSession (AndroidX Media3 (ExoPlayer) class, not served here, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package androidx.media3.exoplayer.drm;

public class DrmSession {
    public void release(DrmSessionEventListener.EventDispatcher eventDispatcher) {
    }

    public static class DrmSessionException extends java.io.IOException {
        public final int errorCode;

        public DrmSessionException(Throwable cause, int errorCode) {
            super(cause);
            this.errorCode = errorCode;
        }
    }
}
