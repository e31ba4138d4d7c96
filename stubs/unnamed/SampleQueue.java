/** Stand-in: ExoPlayer (media3) internals: queue of media samples with the DRM session it reads under. */
package unnamed;

import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;

/** Queue of media samples with the DRM session it reads under. */
public abstract class SampleQueue {
    public DrmSession drmSession;
    public DrmSessionEventListener.EventDispatcher eventDispatcher;
    /** Format last given downstream, or null. */
    public Object downstreamFormat;

    /** Empties the queue; resetUpstreamFormat also forgets the upstream format. */
    public abstract void reset(boolean resetUpstreamFormat);
}
