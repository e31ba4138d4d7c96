/*
 * Passes the wait time and a constant 1 to BaseTask and stores its owner.
 */
package unnamed;

public final class ProgressTask extends BaseTask {
    public final TaskOwner owner;

    public ProgressTask(int waitTime, TaskOwner parentQuery) {
        super(waitTime, 1);
        owner = parentQuery;
    }
}
