/** Stand-in: Firebase internals: reads a JSON array whose elements all have one shape. */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads a JSON array whose elements all have one shape.
 */
public final class ListReader {
    private ListReader() {
    }

    /** The elements in order, each read by elementReader; the list cannot be changed. */
    public static List readList(JsonReader jsonReader, JsonValueReader elementReader) throws IOException {
        ArrayList list = new ArrayList();
        jsonReader.beginArray();
        while (jsonReader.hasNext())
            list.add(elementReader.read(jsonReader));
        jsonReader.endArray();
        return Collections.unmodifiableList(list);
    }
}
