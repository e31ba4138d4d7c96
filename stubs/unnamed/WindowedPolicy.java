/** Stand-in: Firebase internals: crash report settings as the settings service sends them: when they expire, the session limits, the feature flags and the on-demand upload rate (reports per minute, backoff base and backoff step in seconds). */
package unnamed;

/**
 * Crash report settings as the settings service sends them: when they expire, the session limits,
 * the feature flags and the on-demand upload rate (reports per minute, backoff base and backoff
 * step in seconds).
 */
public final class WindowedPolicy {
    public WindowedPolicy(long expiresAtMillis, Base32Encoder sessionData, FlagSet featureFlags, double maxRate, double minRate, int intervalSeconds) {
    }
}
