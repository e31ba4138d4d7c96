/*
 * Immutable holder that pairs a track index with its JsonConfig spec and a label.
 */
package unnamed;

public final class TrackInfo {
    public final int index;
    public final JsonConfig spec;
    public final String label;

    public TrackInfo(int index, JsonConfig spec, String label) {
        this.index = index;
        this.spec = spec;
        this.label = label;
    }
}
