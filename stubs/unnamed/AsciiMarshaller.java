/** Stand-in: gRPC/OkHttp internals: turns a header value into its ASCII bytes and back. */
package unnamed;

/**
 * Turns a header value into its ASCII bytes and back.
 */
public interface AsciiMarshaller {

    byte[] encode(Object value);

    Object parseStatusCode(byte[] bytes);
}
