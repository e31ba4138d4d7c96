/** Stand-in: gRPC/OkHttp internals: context of a client transport: the channel it belongs to (TaskRunnable kind 24). */
package unnamed;

/** Context of a client transport: the channel it belongs to (TaskRunnable kind 24). */
public class TransportContext {
    public ChannelImpl channel;
}
