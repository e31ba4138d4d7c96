/** Stand-in: the ad SDKs' internals: posted on a video event dispatcher's handler when the first frame reached a surface: carries the dispatcher, the surface and the elapsedRealtime of the render. */
package unnamed;

import android.view.Surface;

import com.google.android.gms.internal.ads.zzaeq;

/**
 * Posted on a video event dispatcher's handler when the first frame reached a surface: carries
 * the dispatcher, the surface and the elapsedRealtime of the render. The dispatcher is an ads SDK
 * stand-in with no listener to tell.
 */
public final class SurfaceRenderedRunnable implements Runnable {
    public SurfaceRenderedRunnable(zzaeq dispatcher, Surface surface, long renderTimeMs) {
    }

    @Override
    public void run() {
    }
}
