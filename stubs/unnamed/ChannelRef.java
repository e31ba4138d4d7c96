/** Stand-in: gRPC/OkHttp internals: reference to a managed channel (an io.grpc.internal.g); TaskRunnable kind 22 acts on it. */
package unnamed;

/** Reference to a managed channel (an io.grpc.internal.g); TaskRunnable kind 22 acts on it. */
public class ChannelRef {
    public Object channel;
}
