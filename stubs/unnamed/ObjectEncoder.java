/** Stand-in: Firebase internals: writes one value into an encoding context. */
package unnamed;

import java.io.IOException;

/**
 * Writes one value into an encoding context.
 */
public interface ObjectEncoder {

    void encode(Object value, Object context) throws IOException;
}
