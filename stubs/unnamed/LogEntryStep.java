/** Stand-in: Firebase internals: one step for the crash reporter's storage: write a log message with its time (see ExecutorCallTask). */
package unnamed;

/**
 * One step for the crash reporter's storage: write a log message with its time (see
 * {@link ExecutorCallTask}).
 */
public final class LogEntryStep {
    public LogEntryStep(FrameStore store, long timestamp, String message) {
    }
}
