package unnamed;

/**
 * The state of one note of a channel: value is the note number, volume the velocity while it
 * sounds (0 once released, -1 when it is not in the active list) and time when it last changed.
 */
public final class ActiveSample {

    public final byte value;
    public byte volume = -1;
    public long time;

    public ActiveSample(byte value) {
        this.value = value;
    }
}
