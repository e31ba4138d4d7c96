/** Stand-in: gRPC/OkHttp internals: a group of equivalent socket addresses of one server. */
package unnamed;

import java.net.SocketAddress;
import java.util.List;

/** A group of equivalent socket addresses of one server. */
public class AddressGroup {
    public List<SocketAddress> addresses;
}
