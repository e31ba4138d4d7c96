/** Stand-in: the ad SDKs' internals: one track of a track group offered for selection: the renderer index, the group, the track's index in it, the selection parameters and the renderer's support flags for the track. */
package unnamed;

import com.google.android.gms.internal.ads.zzaan;
import com.google.android.gms.internal.ads.zzbg;

/**
 * One track of a track group offered for selection: the renderer index, the group, the track's
 * index in it, the selection parameters and the renderer's support flags for the track.
 */
public final class TrackCandidate {
    public final zzaan parameters;

    public TrackCandidate(int rendererIndex, zzbg group, int trackIndex, zzaan parameters, int support) {
        this.parameters = parameters;
    }
}
