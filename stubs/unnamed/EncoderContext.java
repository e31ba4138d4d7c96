/** Stand-in: Firebase internals: one encoding run: the output stream, the object and value encoders by class, and the encoder for classes without one. */
package unnamed;

import java.io.OutputStream;
import java.util.HashMap;

/**
 * One encoding run: the output stream, the object and value encoders by class, and the encoder for
 * classes without one.
 */
public class EncoderContext {
    public final OutputStream output;

    public EncoderContext(OutputStream output, HashMap objectEncoders, HashMap valueEncoders, FallbackEncoder fallbackEncoder) {
        this.output = output;
    }
}
