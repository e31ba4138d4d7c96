/** Stand-in: ExoPlayer (media3) internals: a timeline made of child timelines, one per media source in the playlist. */
package unnamed;

/**
 * A timeline made of child timelines, one per media source in the playlist.
 */
public final class ArrayTimeline extends Timeline {
    public final Timeline[] timelines;

    public ArrayTimeline(Timeline[] timelines) {
        this.timelines = timelines;
    }

    /** Empty when every child is empty. */
    @Override
    public boolean isEmpty() {
        for (Timeline timeline : timelines) {
            if (!timeline.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /** Asks the children in order; the first that knows the uid fills the period. */
    @Override
    public Period getPeriodByUid(Object uid, Period period) {
        for (Timeline timeline : timelines) {
            Period found = timeline.getPeriodByUid(uid, period);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
