/** Stand-in: Firebase internals: writes configs to its file (see BackgroundTask#call()). */
package unnamed;

/**
 * Writes configs to its file (see {@link BackgroundTask#call()}).
 */
public final class ConfigWriter {

    public final ConfigFile storage;

    public ConfigWriter(ConfigFile storage) {
        this.storage = storage;
    }
}
