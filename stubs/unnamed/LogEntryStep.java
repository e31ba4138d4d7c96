/** Stand-in: Firebase internals: one step for the crash reporter's storage: write a log message with its time (see ExecutorCallTask). */
package unnamed;

/**
 * One step for the crash reporter's storage: write a log message with its time (see
 * {@link ExecutorCallTask}).
 */
public final class LogEntryStep {
    public final FrameStore store;
    public final long timestamp;
    public final String message;

    public LogEntryStep(FrameStore store, long timestamp, String message) {
        this.store = store;
        this.timestamp = timestamp;
        this.message = message;
    }
}
