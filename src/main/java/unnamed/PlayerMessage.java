package unnamed;

/**
 * A MIDI event heard while playing, with the time it happened (elapsedRealtime, in milliseconds).
 */
public abstract class PlayerMessage extends MidiEvent {

    public final long timestamp;

    protected PlayerMessage(int type, long timestamp) {
        super(type);
        this.timestamp = timestamp;
    }
}
