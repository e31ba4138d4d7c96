/** Stand-in: gRPC/OkHttp internals: shared HTTP constants. */
package unnamed;

/**
 * Shared HTTP constants.
 */
public final class HttpUtil {
    public static final byte[] EMPTY_BYTES = new byte[0];

    private HttpUtil() {
    }
}
