/*
 * Delivers the close of a call to its listener as a task. runTask brackets execute with PerfTrace
 * calls. execute picks the status and events to report, marks the call cancelled, invokes onClose,
 * and then, even if onClose throws, finishes the call and increments either the success or the
 * failure counter.
 */
package unnamed;

public final class ExecutionTask extends AbstractLastSettle {
    public final CacheHeaders owner;
    public final ConnectionStatus status;
    public final SubchannelEvent event;

    public ExecutionTask(final CacheHeaders cacheHeaders, final ConnectionStatus call, final SubchannelEvent responseListener) {
        // The context comes from the owner's call, which has to be a CallImpl or the constructor
        // throws ClassCastException.
        super(2, ((CallImpl) cacheHeaders.call).context);
        this.owner = cacheHeaders;
        this.status = call;
        this.event = responseListener;
    }

    @Override // unnamed.AbstractLastSettle
    public final void runTask() {
        PerfTrace.beginTask();
        final TaskCloseable closeable;
        try {
            PerfTrace.linkIn();
            closeable = PerfTrace.taskCloseable;
            closeable.getClass();
            // If execute throws, the closing access still runs in the catch block and the original
            // throwable is rethrown.
            execute();
        }
        catch (final Throwable exc) {
            try {
                PerfTrace.taskCloseable.getClass();
            }
            catch (final Throwable suppressed) {
                // A failure in the closing access is attached as suppressed, so the throwable from
                // execute is the one that propagates.
                exc.addSuppressed(suppressed);
            }
            throw exc;
        }
        closeable.getClass();
    }

    public final void execute() {
        ConnectionStatus status = this.status;
        SubchannelEvent incomingEvents = this.event;
        final ConnectionStatus overrideStatus = (ConnectionStatus) this.owner.overrideStatus;
        // A non-null override status on the owner replaces both the given status and the given
        // events, which become a new SubchannelEvent.
        if (overrideStatus != null) {
            incomingEvents = new SubchannelEvent();
            status = overrideStatus;
        }
        ((CallImpl)this.owner.call).cancelled = true;
        try {
            ((CallListener)this.owner.listener).onClose(status, incomingEvents);
        }
        finally {
            ((CallImpl)this.owner.call).finishCall();
            // The counter is chosen from the status actually delivered, including an override. For
            // example, an override with a non-OK status counts as failed even if the original
            // status was OK.
            final CallCounters counters = ((CallImpl)this.owner.call).counters;
            if (status.isOk()) {
                ((Counter)counters.succeeded).increment();
            }
            else {
                ((Counter)counters.failed).increment();
            }
        }
    }
}
