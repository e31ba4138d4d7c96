/** Stand-in: Firebase internals: a private file of the app that a config is written to (see BackgroundTask#call()). */
package unnamed;

import android.content.Context;

/**
 * A private file of the app that a config is written to (see {@link BackgroundTask#call()}).
 */
public final class ConfigFile {

    public final Context context;

    public final String fileName;

    public ConfigFile(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    /** Empties the config: its file is deleted. */
    public synchronized void clear() {
        context.deleteFile(fileName);
    }
}
