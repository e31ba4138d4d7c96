/*
 * Adapts a Runnable into a TaskFuture, recording any throwable as the future's exception before
 * rethrowing it.
 */
package unnamed;

public final class RunnableFutureTask extends TaskFuture implements Runnable {
    public final Runnable task;

    public RunnableFutureTask(Runnable task) {
        // getClass() throws NullPointerException for a null task.
        task.getClass();
        this.task = task;
    }

    @Override
    public final String pendingToString() {
        String runnable = this.task.toString();
        // Capacity 7 covers the six characters of "task=[" plus the closing bracket.
        StringBuilder sb = new StringBuilder(runnable.length() + 7);
        sb.append("task=[");
        sb.append(runnable);
        sb.append("]");
        return sb.toString();
    }

    @Override
    public final void run() {
        try {
            this.task.run();
        } catch (Throwable th) {
            setException(th);
            throw th;
        }
    }
}
