package unnamed;

/**
 * The leading bytes that identify a kind of sequencer-specific mark.
 */
public final class MarkerPattern {
    public final byte[] bytes;

    public MarkerPattern(byte[] bytes) {
        this.bytes = bytes;
    }
}
