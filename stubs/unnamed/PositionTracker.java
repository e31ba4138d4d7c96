/** Stand-in: internals of the merged library code: remembers a position; -1 means none. */
package unnamed;

/**
 * Remembers a position; -1 means none.
 */
public final class PositionTracker {
    public int position = -1;
}
