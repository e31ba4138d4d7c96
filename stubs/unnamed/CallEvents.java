/** Stand-in: gRPC/OkHttp internals: listener of one call's events; fail is told when the call could not run. */
package unnamed;

import java.io.IOException;

/**
 * Listener of one call's events; fail is told when the call could not run.
 */
public interface CallEvents {
    void fail(IOException e);
}
