/** Stand-in: Firebase internals: reads one element of a crash report list; kind 1 is a stack frame. */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Reads one element of a crash report list; kind 1 is a stack frame. The frame's pc and symbol
 * are required; file, offset and importance may be absent.
 */
public final class ElementAdapter implements JsonValueReader {
    public ElementAdapter(int kind) {
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        long pc = 0;
        boolean hasPc = false;
        String symbol = null;
        String file = null;
        long offset = 0;
        int importance = 0;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            switch (jsonReader.nextName()) {
                case "pc":
                    pc = jsonReader.nextLong();
                    hasPc = true;
                    break;
                case "symbol":
                    symbol = jsonReader.nextString();
                    break;
                case "file":
                    file = jsonReader.nextString();
                    break;
                case "offset":
                    offset = jsonReader.nextLong();
                    break;
                case "importance":
                    importance = jsonReader.nextInt();
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        if (!hasPc || symbol == null) {
            StringBuilder missing = new StringBuilder();
            if (!hasPc)
                missing.append(" pc");
            if (symbol == null)
                missing.append(" symbol");
            throw new IllegalStateException(StringsHelper.prepend(missing, "missing:"));
        }
        return new StackFrameInfo(pc, symbol, file, offset, importance);
    }
}
