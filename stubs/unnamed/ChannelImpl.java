/** Stand-in: gRPC/OkHttp internals: channel to a server address: its ready and pending transports and its executor. */
package unnamed;

import java.util.concurrent.Executor;

/** Channel to a server address: its ready and pending transports and its executor. */
public class ChannelImpl {
    public ClientTransport transport;
    public ClientTransport pendingTransport;
    public Executor executor;
}
