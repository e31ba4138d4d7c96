/** Stand-in: ExoPlayer (media3) internals: the structure of the media a player plays: its windows and periods. */
package unnamed;

/**
 * The structure of the media a player plays: its windows and periods.
 */
public abstract class Timeline {

    /** A period of a timeline: its position in its window, in microseconds. */
    public static final class Period {
        public long positionInWindowUs;
    }

    /** Whether the timeline has no windows. */
    public abstract boolean isEmpty();

    /** Fills period with the period whose uid is given and returns it; null when unknown here. */
    public abstract Period getPeriodByUid(Object uid, Period period);
}
