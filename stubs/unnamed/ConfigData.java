/** Stand-in: Firebase internals: a config to write: its text is the content's toString (see BackgroundTask#call()). */
package unnamed;

/**
 * A config to write: its text is the content's toString (see {@link BackgroundTask#call()}).
 */
public final class ConfigData {

    public final Object content;

    public ConfigData(Object content) {
        this.content = content;
    }
}
