/** Stand-in: Firebase internals: the feature flags of crash report settings: whether crash reports, ANR reports and build ids are collected. */
package unnamed;

/**
 * The feature flags of crash report settings: whether crash reports, ANR reports and build ids
 * are collected.
 */
public final class FlagSet {
    public final boolean collectReports;
    public final boolean collectAnrs;
    public final boolean collectBuildIds;

    public FlagSet(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
        this.collectReports = collectReports;
        this.collectAnrs = collectAnrs;
        this.collectBuildIds = collectBuildIds;
    }
}
