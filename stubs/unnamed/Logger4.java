/** Stand-in: Firebase internals: the session settings kept on disk; DEFAULT (nothing set) stands in when the stored settings are unreadable. */
package unnamed;

/**
 * The session settings kept on disk; DEFAULT (nothing set) stands in when the stored settings are
 * unreadable.
 */
public final class Logger4 {
    public static final Logger4 DEFAULT = new Logger4(null, null, null);

    public Logger4(Boolean sessionsEnabled, Double sessionSamplingRate, Integer sessionRestartTimeout) {
    }
}
