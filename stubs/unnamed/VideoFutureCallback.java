/** Stand-in: the ad SDKs' internals: the "/video" message handler's callback: completes the result future of a video view load. */
package unnamed;

import com.google.android.gms.internal.ads.zzcgd;

/**
 * The "/video" message handler's callback: completes the result future of a video view load.
 */
public final class VideoFutureCallback {
    public final zzcgd result;

    public VideoFutureCallback(zzcgd result) {
        this.result = result;
    }
}
