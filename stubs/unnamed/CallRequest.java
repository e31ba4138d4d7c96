/** Stand-in: gRPC/OkHttp internals: the request of an HTTP call; only its URL is read here. */
package unnamed;

/**
 * The request of an HTTP call; only its URL is read here.
 */
public final class CallRequest {
    public final CallUrl url;

    public CallRequest(CallUrl url) {
        this.url = url;
    }
}
