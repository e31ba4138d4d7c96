/** Stand-in: gRPC/OkHttp internals: socket of a transport with its sink and the bytes still to write (TaskRunnable kind 2). */
package unnamed;

import java.net.Socket;

/** Socket of a transport with its sink and the bytes still to write (TaskRunnable kind 2). */
public class SocketSink {
    public ServiceHolder transport;
    public FrameSink sink;
    public SegmentBuffer buffer = new SegmentBuffer();
    public Socket socket;
}
