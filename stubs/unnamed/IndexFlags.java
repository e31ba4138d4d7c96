/** Stand-in: ExoPlayer (media3) internals: a fixed set of marked indexes, built by AnalyticsTracker's builder role. */
package unnamed;

import android.util.SparseBooleanArray;

/**
 * A fixed set of marked indexes, built by AnalyticsTracker's builder role.
 */
public final class IndexFlags {
    public IndexFlags(SparseBooleanArray flags) {
    }
}
