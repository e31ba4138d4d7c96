/** Stand-in: Firebase internals: crash reporting settings read from a settings JSON: its version, how long they may be cached and when they expire (wall-clock milliseconds). */
package unnamed;

/**
 * Crash reporting settings read from a settings JSON: its version, how long they may be cached and
 * when they expire (wall-clock milliseconds).
 */
public final class CrashSettings {

    public CrashSettings(int settingsVersion, int cacheDurationSeconds, long expiresAtMillis) {
    }
}
