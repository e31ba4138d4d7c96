/*
 * Wraps a stream so that close runs its shutdown at most once, using a closed flag in the shared
 * ErrorEventTask guarded by its dispatcher lock.
 */
package unnamed;

public final class SingleCloseStream extends FilterStream {
    public final ErrorEventTask state;
    public final CloseCallback onClose;

    public SingleCloseStream(ErrorEventTask errorEventTask, StreamSource2 streamSource2, CloseCallback closeCallback) {
        super(streamSource2);
        this.state = errorEventTask;
        this.onClose = closeCallback;
    }

    @Override
    public final void close() {
        synchronized (this.state.dispatcher) {
            ErrorEventTask errorEventTask = this.state;
            if (errorEventTask.closed) {
                return;
            }
            errorEventTask.closed = true;
        }
        // Runs outside the lock after the flag is set, so the parent close and the callback happen
        // once, and any repeat close returns early.
        super.close();
        this.onClose.onClosed();
    }
}
