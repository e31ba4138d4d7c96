/** Stand-in: ExoPlayer (media3) internals: a video track candidate with what decides its rank: whether it stays within the size limits and the renderer's capabilities, its pixel count and bitrate. */
package unnamed;

import com.google.common.collect.ComparisonChain;

/**
 * A video track candidate with what decides its rank: whether it stays within the size limits and
 * the renderer's capabilities, its pixel count and bitrate.
 */
public final class SortKeyComparator {
    public final boolean withinMaxConstraints;
    public final boolean withinRendererCapabilities;
    public final int pixelCount;
    public final int bitrate;

    public SortKeyComparator(boolean withinMaxConstraints, boolean withinRendererCapabilities, int pixelCount, int bitrate) {
        this.withinMaxConstraints = withinMaxConstraints;
        this.withinRendererCapabilities = withinRendererCapabilities;
        this.pixelCount = pixelCount;
        this.bitrate = bitrate;
    }

    /** A candidate within the limits and the renderer's capabilities ranks higher. */
    public static int comparePreferences(SortKeyComparator first, SortKeyComparator second) {
        return ComparisonChain.start()
                .compareFalseFirst(first.withinRendererCapabilities, second.withinRendererCapabilities)
                .compareFalseFirst(first.withinMaxConstraints, second.withinMaxConstraints)
                .result();
    }
}
