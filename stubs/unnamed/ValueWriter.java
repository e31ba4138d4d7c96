/** Stand-in: Firebase internals: writes a value that is written as one plain item (a string, a boolean, a date) to its sink, a ValueSink. */
package unnamed;

import java.io.IOException;

/**
 * Writes a value that is written as one plain item (a string, a boolean, a date) to its sink, a
 * {@link ValueSink}.
 */
public interface ValueWriter {
    void write(Object value, Object valueSink) throws IOException;
}
