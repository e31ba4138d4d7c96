package unnamed;

import java.util.List;

/**
 * A batch of lyrics text: the joined text of its segments, starting at the first one's tick.
 */
public final class Batch {
    public final int ticks;
    public final String text;
    public final List segments;

    public Batch(int ticks, String text, List segments) {
        this.ticks = ticks;
        this.text = text;
        this.segments = segments;
    }
}
