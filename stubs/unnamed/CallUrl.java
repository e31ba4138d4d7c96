/** Stand-in: gRPC/OkHttp internals: a request URL; calls are grouped by its host. */
package unnamed;

/**
 * A request URL; calls are grouped by its host.
 */
public final class CallUrl {
    public final String host;

    public CallUrl(String host) {
        this.host = host;
    }
}
