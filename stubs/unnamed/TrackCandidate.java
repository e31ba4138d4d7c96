/** Stand-in: the ad SDKs' internals: one track of a track group offered for selection: the renderer index, the group, the track's index in it, the selection parameters and the renderer's support flags for the track. */
package unnamed;

import com.google.android.gms.internal.ads.zzaan;
import com.google.android.gms.internal.ads.zzbg;

/**
 * One track of a track group offered for selection: the renderer index, the group, the track's
 * index in it, the selection parameters and the renderer's support flags for the track.
 */
public final class TrackCandidate {
    public final int rendererIndex;
    public final zzbg group;
    public final int trackIndex;
    public final zzaan parameters;
    public final int support;

    public TrackCandidate(int rendererIndex, zzbg group, int trackIndex, zzaan parameters, int support) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.support = support;
    }
}
