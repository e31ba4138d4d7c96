/*
 * Answers one seek request for several tracks at once. When a primary track is set, its table
 * fixes the seek time and position and may add a second, later point. Every other track is then
 * looked up at those same times, and for each point the smallest position found across all tracks
 * is kept. B1 and zzb return fixed answers, and zza returns the stored duration.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzahb;
import com.google.android.gms.internal.ads.zzahd;
import com.google.android.gms.internal.ads.zzahe;
import com.google.android.gms.internal.ads.zzams;

/** A {@link zzahd} for performing seeks on multiple tracks at once */
public final class MultiTrackSeekMap implements zzahd {

    /**
     * Sentinel meaning that no second seek point was chosen.
     */
    private static final long TIME_UNSET = -9223372036854775807L;
    /**
     * Marks both an unset primary track and a lookup that found no sample.
     */
    private static final int INDEX_UNSET = -1;

    public final long durationUs;
    public final AudioTrackState[] tracks;
    public final int primaryTrackIndex;

    public MultiTrackSeekMap(
            long durationUs, AudioTrackState[] tracks, int primaryTrackIndex) {
        this.durationUs = durationUs;
        this.tracks = tracks;
        this.primaryTrackIndex = primaryTrackIndex;
    }

    @Override
    public boolean B1() {
        return false;
    }

    @Override
    public boolean zzb() {
        return true;
    }

    @Override
    public zzahb c(long timeUs) {
        if (tracks.length == 0) {
            return new zzahb(zzahe.c, zzahe.c);
        }

        // Starting at Long.MAX_VALUE lets the first position found win the min. If no primary is
        // set and no other track finds a sample, this value is what gets returned.
        long firstOffset = Long.MAX_VALUE;
        long secondTimeUs = TIME_UNSET;
        long secondOffset = -1L;
        int targetSample;

        // The primary track decides the seek time using its whole seek table
        if (primaryTrackIndex != INDEX_UNSET) {
            zzams seekTable = tracks[primaryTrackIndex].seekTable;

            targetSample = seekTable.a(timeUs);
            // The second lookup runs only when the first finds nothing.
            if (targetSample == INDEX_UNSET) {
                targetSample = seekTable.b(timeUs);
            }
            if (targetSample == INDEX_UNSET) {
                // No seek point found on the primary track
                return new zzahb(zzahe.c, zzahe.c);
            }

            long timeUsA = seekTable.f[targetSample];
            long offsetA = seekTable.c[targetSample];

            // A second point is taken only when the match lies before the requested time and is
            // not the last entry.
            if (timeUsA < timeUs && targetSample < seekTable.b - 1) {
                // The match is before the requested time and more points follow it
                int adjustedSample = seekTable.b(timeUs);
                if ((adjustedSample != INDEX_UNSET) && (adjustedSample != targetSample)) {
                    secondTimeUs = seekTable.f[adjustedSample];
                    secondOffset = seekTable.c[adjustedSample];
                }
            }

            firstOffset = offsetA;
            // The other tracks are then looked up at the primary's point time, not at the
            // requested one.
            timeUs = timeUsA;
        }

        // Now map all other tracks
        for (int trackIndex = 0; trackIndex < tracks.length; trackIndex++) {
            if (trackIndex == primaryTrackIndex) {
                continue;
            }

            zzams seekTable = tracks[trackIndex].seekTable;
            long[] offsets = seekTable.c;

            targetSample = seekTable.a(timeUs);
            if (targetSample == INDEX_UNSET) {
                targetSample = seekTable.b(timeUs);
            }
            if (targetSample != INDEX_UNSET) {
                // A track with no sample at this time leaves the position unchanged.
                firstOffset = Math.min(offsets[targetSample], firstOffset);
            }

            if (secondTimeUs == TIME_UNSET) {
                continue; // There is no secondTime
            }

            targetSample = seekTable.a(secondTimeUs);
            if (targetSample == INDEX_UNSET) {
                targetSample = seekTable.b(secondTimeUs);
            }
            if (targetSample != INDEX_UNSET) {
                secondOffset = Math.min(offsets[targetSample], secondOffset);
            }

        }

        zzahe seekPointA = new zzahe(timeUs, firstOffset);
        // With no second point, both halves of the result are the same point.
        if (secondTimeUs == TIME_UNSET) {
            return new zzahb(seekPointA, seekPointA);
        }

        zzahe seekPointB = new zzahe(secondTimeUs, secondOffset);
        return new zzahb(seekPointA, seekPointB);
    }

    @Override
    public long zza() {
        return durationUs;
    }

}
