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
