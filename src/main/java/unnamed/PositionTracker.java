package unnamed;

/**
 * Remembers a position; -1 means none.
 */
public final class PositionTracker {
    public int position = -1;
}
