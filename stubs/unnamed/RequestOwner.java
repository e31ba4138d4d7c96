/** Stand-in: gRPC/OkHttp internals: owner of pending requests: the managed channel they wait on and the environment that runs them. */
package unnamed;

/** Owner of pending requests: the managed channel they wait on and the environment that runs them. */
public class RequestOwner {
    public io.grpc.internal.g channel;
    public CallEnvironment environment;
}
