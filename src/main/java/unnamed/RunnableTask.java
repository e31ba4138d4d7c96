/*
 * Wraps a Runnable as a BaseFuture. run executes the task, records any Throwable through
 * setFailure and rethrows it. describeTask renders the task's toString inside "task=[...]".
 */
package unnamed;

public final class RunnableTask extends BaseFuture implements Runnable {
    public final Runnable task;

    public RunnableTask(Runnable runnable) {
        if (runnable == null) {
            throw null;
        } else {
            this.task = runnable;
        }
    }

    @Override
    public final String describeTask() {
        StringBuilder sb = new StringBuilder("task=[");
        sb.append(this.task);
        sb.append("]");

        return sb.toString();
    }

    @Override
    public final void run() {
        try {
            this.task.run();
        } catch (Throwable T) {
            this.setFailure(T);
            throw T;
        }
    }
}
