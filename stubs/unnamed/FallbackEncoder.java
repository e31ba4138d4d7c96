/** Stand-in: Firebase internals: encoder used for values that have no encoder of their own: it fails with an EncodingException. */
package unnamed;

import java.io.IOException;

/**
 * Encoder used for values that have no encoder of their own: it fails with an EncodingException.
 */
public class FallbackEncoder implements ObjectEncoder {

    @Override
    public void encode(Object value, Object context) throws IOException {
        throw new com.google.firebase.encoders.EncodingException("no encoder for " + value.getClass().getName());
    }
}
