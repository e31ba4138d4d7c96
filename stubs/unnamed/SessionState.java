/** Stand-in: Firebase internals: the state of the crash reporter's current session: busy while it handles a crash. */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The state of the crash reporter's current session: busy while it handles a crash.
 */
public final class SessionState {
    public final AtomicBoolean busy = new AtomicBoolean();
}
