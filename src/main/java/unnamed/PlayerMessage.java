package unnamed;

/**
 * A MIDI event heard while playing, told to the observers: its kind (0 note, 1 program change)
 * and when it happened (elapsedRealtime, in milliseconds).
 */
public abstract class PlayerMessage extends PlayerEvent {

    public final int kind;

    public final long timestamp;

    protected PlayerMessage(int kind, long timestamp) {
        this.kind = kind;
        this.timestamp = timestamp;
    }
}
