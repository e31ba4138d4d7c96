// Stand-in: media3's UnsupportedDrmException with the no-argument constructor the program's merged code calls, which the served media3-exoplayer 1.4.1 lacks (it takes a reason).
package androidx.media3.exoplayer.drm;

public class UnsupportedDrmException extends Exception {
    public UnsupportedDrmException() {}
}
