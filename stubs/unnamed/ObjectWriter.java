/** Stand-in: Firebase internals: writes an object of a registered type, field by field, to its sink. */
package unnamed;

import java.io.IOException;

/**
 * Writes an object of a registered type, field by field, to its sink.
 */
public interface ObjectWriter {
    void write(Object value, Object sink) throws IOException;
}
