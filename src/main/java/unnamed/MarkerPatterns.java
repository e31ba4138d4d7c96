package unnamed;

/**
 * Known sequencer-specific mark kinds. patterns[0] is the XF chord name: manufacturer id 0x43
 * (Yamaha), then 0x7B 0x01, followed by four chord bytes (see BassChordName).
 */
public final class MarkerPatterns {
    public static final MarkerPattern[] patterns = {new MarkerPattern(new byte[]{0x43, 0x7b, 0x01})};

    private MarkerPatterns() {
    }
}
