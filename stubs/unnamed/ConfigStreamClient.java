/** Stand-in: Firebase internals: client of the remote-config stream: connects when it may, and waits after failures (TaskRunnable kind 5). */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Client of the remote-config stream: connects when it may, and waits after failures
 * (TaskRunnable kind 5).
 */
public abstract class ConfigStreamClient {
    public ConfigBackoffStore metadata;
    /** The installations client that gives the id and the auth token. */
    public Object installations;
    public Executor executor;

    public abstract boolean canConnect();

    public abstract void setConnecting(boolean connecting);

    /** Schedules a later attempt. */
    public abstract void retryLater();
}
