/** Stand-in: gRPC/OkHttp internals: the key of one call header: its lowercase name and the marshaller of its value. */
package unnamed;

import java.util.Locale;

/**
 * The key of one call header: its lowercase name and the marshaller of its value.
 */
public final class HeaderRequest {
    public final String name;
    public final HeaderKey marshaller;

    public HeaderRequest(String name, HeaderKey marshaller) {
        this.name = name.toLowerCase(Locale.ROOT);
        this.marshaller = marshaller;
    }
}
