/** Stand-in: gRPC/OkHttp internals: the logger of TLS session details. */
package unnamed;

import java.util.logging.Logger;

/**
 * The logger of TLS session details.
 */
public final class SessionLog {
    public static final Logger LOGGER = Logger.getLogger(SessionLog.class.getName());

    private SessionLog() {
    }
}
