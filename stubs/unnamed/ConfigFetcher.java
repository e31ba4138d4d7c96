/** Stand-in: Firebase internals: reads a config from its file for ConfigCache (kind 1): the file's UTF-8 text parsed as JSON, or null when the file does not exist yet. */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a config from its file for {@link ConfigCache} (kind 1): the file's UTF-8 text parsed as
 * JSON, or null when the file does not exist yet.
 */
public final class ConfigFetcher implements Callable {
    public final ConfigFile storage;

    public ConfigFetcher(int kind, ConfigFile storage) {
        this.storage = storage;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        // Locks the file as the writer does, so a read never sees half a write.
        synchronized (storage) {
            FileInputStream in;
            try {
                in = storage.context.openFileInput(storage.fileName);
            } catch (FileNotFoundException e) {
                return null;
            }
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1)
                    out.write(buffer, 0, n);
                return new JsonConfig(new JSONObject(out.toString("UTF-8")));
            } finally {
                in.close();
            }
        }
    }
}
