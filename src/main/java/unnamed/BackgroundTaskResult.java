package unnamed;

/**
 * A task and the values it sends to the main thread: its result (message 1) or its progress
 * values (message 2).
 */
public final class BackgroundTaskResult {

    public final BackgroundTask task;

    public final Object[] data;

    public BackgroundTaskResult(BackgroundTask task, Object... data) {
        this.task = task;
        this.data = data;
    }
}
