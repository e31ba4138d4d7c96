package unnamed;

/**
 * A loader task and the values it sends to the main thread: its result (message 1) or progress
 * values (message 2).
 */
public final class LoaderTaskResult {

    public final LoaderTask task;

    public final Object[] data;

    public LoaderTaskResult(LoaderTask task, Object... data) {
        this.task = task;
        this.data = data;
    }
}
