/*
 * Holds a ChannelTask listener together with the Executor it is paired with; both final references
 * are set once in the constructor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ListenerExecutorPair {

    public final ChannelTask listener;
    public final Executor executor;

    public ListenerExecutorPair(ChannelTask listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
