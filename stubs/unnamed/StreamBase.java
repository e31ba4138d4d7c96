/** Stand-in: Firestore internals: stream to a backend that can be closed into a final state with a status (TaskRunnable kind 0). */
package unnamed;

import com.google.firebase.firestore.remote.Stream;

/** Stream to a backend that can be closed into a final state with a status (TaskRunnable kind 0). */
public abstract class StreamBase {
    public abstract boolean isOpen();

    public abstract void close(Stream.State finalState, ConnectionStatus status);
}
