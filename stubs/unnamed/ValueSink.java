/** Stand-in: Firebase internals: where a ValueWriter puts a plain value. */
package unnamed;

import java.io.IOException;

/**
 * Where a {@link ValueWriter} puts a plain value.
 */
public interface ValueSink {
    ValueSink writeString(String value) throws IOException;

    ValueSink writeBoolean(boolean value) throws IOException;
}
