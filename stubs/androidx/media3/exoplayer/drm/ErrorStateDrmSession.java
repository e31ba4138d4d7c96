// Stand-in for androidx.media3.exoplayer.drm.ErrorStateDrmSession (AndroidX Media3 (ExoPlayer) class, not served here, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package androidx.media3.exoplayer.drm;

public final class ErrorStateDrmSession extends DrmSession {
    public final DrmSession.DrmSessionException error;

    public ErrorStateDrmSession(DrmSession.DrmSessionException error) {
        this.error = error;
    }
}
