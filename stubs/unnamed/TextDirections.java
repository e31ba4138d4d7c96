/** Stand-in: AndroidX/Material internals: text direction heuristics: the first strong character decides, and left to right applies when none does. */
package unnamed;

/**
 * Text direction heuristics: the first strong character decides, and left to right applies when
 * none does.
 */
public final class TextDirections {
    /** The first-strong-character algorithm (AnalyticsTracker.isLtrPrefix scans for it). */
    public static final ExceptionKey FIRST_STRONG = new ExceptionKey() {
    };

    public static final AnalyticsTracker defaultHeuristic = new AnalyticsTracker(FIRST_STRONG, false);

    private TextDirections() {
    }
}
