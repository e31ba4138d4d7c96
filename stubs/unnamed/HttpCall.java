/** Stand-in: gRPC/OkHttp internals: one HTTP call: the client that runs it, its request and the listener of its events. */
package unnamed;

/**
 * One HTTP call: the client that runs it, its request and the listener of its events.
 */
public final class HttpCall {
    public final CallClient client;
    public final CallRequest request;
    public final CallEvents events;

    public HttpCall(CallClient client, CallRequest request, CallEvents events) {
        this.client = client;
        this.request = request;
        this.events = events;
    }
}
