package unnamed;

/**
 * A loader whose data comes from a {@link LoaderTask} run in the background. A new load waits
 * while a cancelled task is still running.
 */
public abstract class TaskLoader {

    /**
     * The task whose result the loader waits for.
     */
    public LoaderTask task;

    /**
     * A cancelled task that has not finished yet.
     */
    public LoaderTask cancellingTask;

    /**
     * Set when the loader's data is no longer wanted.
     */
    public boolean abandoned;

    /**
     * Loads the data on a background thread.
     */
    public abstract Object loadInBackground();

    /**
     * Starts the waiting task when no cancelled task is still running.
     */
    public void executePendingTask() {
        if (cancellingTask == null && task != null) {
            task.execute();
        }
    }
}
