package unnamed;

/**
 * Holds the sample layout of one track inside a group. Only the first segmentCount entries of
 * segments are valid, so the array may be longer than its used part.
 */
public final class TrackSegmentInfo {

	/**
	 * The group index of the segmented track
	 */
	public final int groupIndex;

	/**
	 * The track index in the group
	 */
	public final int trackIndex;

	/**
	 * The duration
	 */
	public final long durationUs;

	/**
	 * The start time of the information
	 */
	public final long startUs;

	/**
	 * The end time of the information
	 */
	public final long endUs;

	/**
	 * The format of the individual samples
	 */
	public final androidx.media3.common.b format;

	/**
	 * The total number of samples to process
	 */
	public final int sampleCount;

	/**
	 * The track segments
	 */
	public final TrackSegment[] segments;

	/**
	 * The number of valid elements in {@link #segments}
	 */
	public final int segmentCount;

	/**
	 * The track sample timestamps
	 */
	public final long[] timestampsUs;

	/**
	 * The track sample offsets
	 */
	public final long[] offsetsUs;

	/**
	 * @param groupIndex        The group index of the segmented track
	 * @param trackIndex        The track index in the group
	 * @param durationUs        The duration
	 * @param startUs           The start time of the information
	 * @param endUs				The end time of the information
	 * @param format            The format of the individual samples
	 * @param sampleCount       The total number of samples to process
	 * @param segments          The track segments
	 * @param segmentCount      The number of valid elements in {@link #segments}
	 * @param timestampsUs      The track sample timestamps
	 * @param offsetsUs         The track sample offsets
	 */
	public TrackSegmentInfo(int groupIndex, int trackIndex, long durationUs, long startUs, long endUs, androidx.media3.common.b format, int sampleCount,
		TrackSegment[] segments, int segmentCount, long[] timestampsUs, long[] offsetsUs) {
		this.groupIndex = groupIndex;
		this.trackIndex = trackIndex;
		this.durationUs = durationUs;
		this.startUs = startUs;
		this.endUs = endUs;
		this.format = format;
		this.sampleCount = sampleCount;
		// The arrays are stored as passed, not copied, so later changes by the caller are visible
		// here.
		this.segments = segments;
		this.segmentCount = segmentCount;
		// No length is checked here; timestampsUs, offsetsUs and sampleCount are trusted to agree
		// as built by the caller.
		this.timestampsUs = timestampsUs;
		this.offsetsUs = offsetsUs;
	}

}
