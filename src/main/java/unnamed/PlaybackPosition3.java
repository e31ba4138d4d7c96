/*
 * Mutable holder for a time, an index and a line number.
 */
package unnamed;

public final class PlaybackPosition3 {

    public float time;
    public int index;
    public int line;
}
