package unnamed;

/**
 * A key signature from a tick on: key is sharps (positive) or flats (negative), scale 0 for
 * major and 1 for minor.
 */
public final class KeySignatureEvent implements TimeSeries.Timed {
    public static final KeySignatureEvent DEFAULT = new KeySignatureEvent(0, 0, 0);

    public final int startTick;
    public final int key;
    public final int scale;

    public KeySignatureEvent(int startTick, int key, int scale) {
        this.startTick = startTick;
        this.key = key;
        this.scale = scale;
    }

    @Override
    public final int startTick() {
        return startTick;
    }

    @Override
    public final String toString() {
        return key + (scale == 1 ? " minor" : " major") + " @" + startTick;
    }
}
