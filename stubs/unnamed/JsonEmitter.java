/** Stand-in: Firebase internals: writes one object as JSON to a writer, with the encoder maps of its registry. */
package unnamed;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/**
 * Writes one object as JSON to a writer, with the encoder maps of its registry.
 */
public class JsonEmitter {
    public final Writer out;

    public JsonEmitter(Writer out, Map serializers, Map deserializers, Object nullAdapter, boolean serializeNulls) {
        this.out = out;
    }

    public JsonEmitter write(Object value) throws IOException {
        out.write(new Gson().toJson(value));
        return this;
    }

    public void finish() throws IOException {
        out.flush();
    }
}
