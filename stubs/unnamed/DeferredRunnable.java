/** Stand-in: internals of the merged library code: runs another runnable later, on the executor it is handed to (TaskRunner kind 19). */
package unnamed;

/** Runs another runnable later, on the executor it is handed to (TaskRunner kind 19). */
public final class DeferredRunnable implements Runnable {
    public final Runnable target;

    public DeferredRunnable(int kind, Runnable target) {
        this.target = target;
    }

    @Override
    public void run() {
        this.target.run();
    }
}
