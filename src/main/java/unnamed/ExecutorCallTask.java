/*
 * Runs a LogEntryStep, built from the store, timestamp and name, through the store's transaction
 * runner and returns that runner's result as the callable's value.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ExecutorCallTask implements Callable {
    public final FrameStore store;
    public final long timestamp;
    public final String name;

    public ExecutorCallTask(FrameStore store, long timestamp, String name) {
        this.store = store;
        this.timestamp = timestamp;
        this.name = name;
    }

    @Override
    public final Object call() {
        return this.store.storage.transactions.run(
                new LogEntryStep(this.store, timestamp, name));
    }
}
