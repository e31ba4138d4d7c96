package unnamed;

/**
 * The playing position moved (a seek), sent to the player's observer: the new tick.
 */
public final class PositionNotification extends PlayerEvent {
    public final int tick;

    public PositionNotification(int tick) {
        this.tick = tick;
    }

    @Override
    public final String toString() {
        return "PositionNotification{tick=" + tick + "}";
    }
}
