/** Stand-in: Firebase internals: crash reporting settings read from a settings JSON: its version, how long they may be cached and when they expire (wall-clock milliseconds). */
package unnamed;

/**
 * Crash reporting settings read from a settings JSON: its version, how long they may be cached and
 * when they expire (wall-clock milliseconds).
 */
public final class CrashSettings {

    public final int settingsVersion;
    public final int cacheDurationSeconds;
    public final long expiresAtMillis;

    public CrashSettings(int settingsVersion, int cacheDurationSeconds, long expiresAtMillis) {
        this.settingsVersion = settingsVersion;
        this.cacheDurationSeconds = cacheDurationSeconds;
        this.expiresAtMillis = expiresAtMillis;
    }
}
