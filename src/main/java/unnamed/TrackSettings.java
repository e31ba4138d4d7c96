/*
 * Immutable bundle of an id, an enabled flag and two ga1 values, all set once by the constructor
 * and exposed as public final fields.
 */
package unnamed;

public final class TrackSettings {
    public final int id;
    public final boolean enabled;
    public final ga1 primaryFormat;
    public final ga1 fallbackFormat;

    public TrackSettings(int id, boolean enabled, ga1 primaryFormat, ga1 fallbackFormat) {
        this.id = id;
        this.enabled = enabled;
        this.primaryFormat = primaryFormat;
        this.fallbackFormat = fallbackFormat;
    }
}
