// Stand-in for androidx.media3.exoplayer.drm.UnsupportedDrmException (AndroidX Media3 (ExoPlayer) class, not served here, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package androidx.media3.exoplayer.drm;

public class UnsupportedDrmException extends Exception {
}
