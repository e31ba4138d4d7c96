// Stand-in for androidx.media3.exoplayer.drm.DrmSessionEventListener (AndroidX Media3 (ExoPlayer) class, not served here, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package androidx.media3.exoplayer.drm;

public interface DrmSessionEventListener {

    class EventDispatcher {
    }
}
