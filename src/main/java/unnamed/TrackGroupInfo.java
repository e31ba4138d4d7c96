/*
 * Holds track type, group and index arrays plus one TrackGroup, exactly as passed in.
 */
package unnamed;

public final class TrackGroupInfo {

    public final int[] trackTypes;

    public final TrackGroup[] trackGroups;

    public final int[][][] trackGroupIndexes;

    public final int[] trackIndexes;

    public final TrackGroup trackFormat;

    /** Number of entries in {@link #trackTypes}. */
    public final int trackCount;

    public TrackGroupInfo(
            int[] trackTypes,
            TrackGroup[] trackGroups,
            int[] trackIndexes,
            int[][][] trackGroupIndexes,
            TrackGroup trackFormat) {
        // Arrays are kept by reference and not checked against each other, so caller changes show
        // through.
        this.trackTypes = trackTypes;
        this.trackGroups = trackGroups;
        this.trackGroupIndexes = trackGroupIndexes;
        this.trackIndexes = trackIndexes;
        this.trackFormat = trackFormat;
        this.trackCount = trackTypes.length;
    }

}
