/** Stand-in: Firebase internals: reads one value of its shape from a JSON stream. */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Reads one value of its shape from a JSON stream.
 */
public interface JsonValueReader {
    Object read(JsonReader jsonReader) throws IOException;
}
