/** Stand-in: gRPC/OkHttp internals: client transport: its executor, the frame handler it runs there, and the limit on concurrent streams (TaskRunnable kinds 2 and 28). */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Client transport: its executor, the frame handler it runs there, and the limit on concurrent
 * streams (TaskRunnable kinds 2 and 28).
 */
public abstract class ServiceHolder {
    public Executor executor;
    public Runnable frameHandler;
    public final Object lock = new Object();
    public int maxConcurrentStreams;

    /** Starts pending streams while the limit allows. Called with lock held. */
    public abstract void startPendingStreams();

    /** Handles a failure of the socket or its sink. */
    public abstract void onException(Throwable error);
}
