/** Stand-in: gRPC/OkHttp internals: the client side of an HTTP call: the Dispatcher that schedules its calls. */
package unnamed;

/**
 * The client side of an HTTP call: the Dispatcher that schedules its calls.
 */
public final class CallClient {
    public final Dispatcher dispatcher;

    public CallClient(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
