package unnamed;

/**
 * An event of a given type (4: audio becoming noisy) passed to a player.
 */
public final class Event {
    public final int type;

    public Event(int type) {
        this.type = type;
    }
}
