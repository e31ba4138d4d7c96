/** Stand-in: ExoPlayer (media3) internals: default orderings used when sorting track candidates. */
package unnamed;

import com.google.common.collect.Ordering;

/**
 * Default orderings used when sorting track candidates.
 */
public final class SortDefaults {
    /** Natural order of the compared values, nulls not allowed. */
    public static final Ordering valueOrdering = Ordering.natural();

    private SortDefaults() {
    }
}
