/** Stand-in: gRPC/OkHttp internals: turns a header value's ASCII bytes into its string (the string marshaller of the call headers). */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Turns a header value's ASCII bytes into its string (the string marshaller of the call headers).
 */
public final class HeaderKey {

    public Object parse(byte[] serialized) {
        return new String(serialized, StandardCharsets.US_ASCII);
    }
}
