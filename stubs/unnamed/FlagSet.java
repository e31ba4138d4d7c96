/** Stand-in: Firebase internals: the feature flags of crash report settings: whether crash reports, ANR reports and build ids are collected. */
package unnamed;

/**
 * The feature flags of crash report settings: whether crash reports, ANR reports and build ids
 * are collected.
 */
public final class FlagSet {
    public FlagSet(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
    }
}
