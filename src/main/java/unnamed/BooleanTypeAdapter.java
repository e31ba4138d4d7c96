/*
 * Reads and writes Boolean values as JSON. Reading accepts null, a string or a JSON boolean.
 * Writing emits null or a bare true/false literal.
 */
package unnamed;

import com.google.gson.stream.JsonToken;

import java.io.IOException;

public class BooleanTypeAdapter extends ie3 {
    @Override
    public final Object b(JsonReader2 jsonReader) {
        JsonToken peek = jsonReader.peek();
        if (peek == JsonToken.NULL) {
            jsonReader.skipNull();
            return null;
        } else if (peek == JsonToken.STRING) {
            // Boolean.parseBoolean gives true only for "true" in any case, so "yes" or "1" become
            // false.
            return Boolean.parseBoolean(jsonReader.nextString());
        }
        return jsonReader.nextBoolean();
    }

    @Override
    public final void c(JsonWriter2 out, Object value) throws IOException {
        Boolean obj = (Boolean) value;
        if (obj == null) {
            out.writeNull();
        } else {
            // The pending name and separator go out first because the literal is written straight
            // to the underlying writer.
            out.writeDeferredName();
            out.beforeValue();
            out.writer.write(obj.booleanValue() ? "true" : "false");
        }
    }
}
