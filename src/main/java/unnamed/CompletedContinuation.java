/*
 * Immutable value holding a continuation's completion result together with its cancel handler,
 * cancellation action, idempotent-resume value and cancellation cause. The mask constructor and
 * copy choose, by bit flags, which of those fields are dropped or carried over. equals, hashCode
 * and toString all cover the same five fields, so two instances with equal fields are
 * interchangeable as map keys.
 */
package unnamed;

public final class CompletedContinuation {
    public final Object result;

    public final CancelHandler cancelHandler;

    public final CancellationAction onCancellation;

    public final Object idempotentResume;

    public final Throwable cancelCause;

    public CompletedContinuation(Object result, CancelHandler cancelHandler, CancellationAction onCancellation, Throwable cancelCause, int mask) {
        // Mask bit 2 drops cancelHandler, bit 4 drops onCancellation and bit 16 drops cancelCause,
        // while idempotentResume is always null here; for example mask 6 keeps only result and
        // cancelCause.
        this(result, (mask & 2) != 0 ? null : cancelHandler, (mask & 4) != 0 ? null : onCancellation, null, (mask & 16) != 0 ? null : cancelCause);
    }

    /**
     * Here a set bit keeps the field from obj rather than dropping it: bit 2 keeps obj's handler
     * and bit 16 keeps obj's cause, otherwise the arguments win; result, onCancellation and
     * idempotentResume always come from obj, and mask 18 returns a field-for-field copy.
     */
    public static CompletedContinuation copy(CompletedContinuation obj, CancelHandler cancelHandler, Throwable cancelCause, int mask) {
        Object result = obj.result;
        CancelHandler handler = (mask & 2) != 0 ? obj.cancelHandler : cancelHandler;
        CancellationAction onCancellation = obj.onCancellation;
        Object idempotentResume = obj.idempotentResume;
        Throwable cause = (mask & 16) != 0 ? obj.cancelCause : cancelCause;
        return new CompletedContinuation(result, handler, onCancellation, idempotentResume, cause);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CompletedContinuation)) return false;

        CompletedContinuation otherCont = (CompletedContinuation) other;
        if (!ObjectUtils.areEqual(this.result, otherCont.result)) return false;
        if (!ObjectUtils.areEqual(this.cancelHandler, otherCont.cancelHandler)) return false;
        if (!ObjectUtils.areEqual(this.onCancellation, otherCont.onCancellation)) return false;
        if (!ObjectUtils.areEqual(this.idempotentResume, otherCont.idempotentResume)) return false;
        if (!ObjectUtils.areEqual(this.cancelCause, otherCont.cancelCause)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the five fields with multiplier 31 in the same order equals compares them,
        // counting a null field as 0, so equal instances hash alike.
        return ((((this.result == null ? 0 : this.result.hashCode())
                * 31 + (this.cancelHandler == null ? 0 : this.cancelHandler.hashCode()))
                * 31 + (this.onCancellation == null ? 0 : this.onCancellation.hashCode()))
                * 31 + (this.idempotentResume == null ? 0 : this.idempotentResume.hashCode()))
                * 31 + (this.cancelCause != null ? this.cancelCause.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CompletedContinuation(result=" +
                this.result +
                ", cancelHandler=" +
                this.cancelHandler +
                ", onCancellation=" + this.onCancellation +
                ", idempotentResume=" + this.idempotentResume +
                ", cancelCause=" + this.cancelCause +
                ")";
    }

    /**
     * Stores every argument as given, with no null checks, so any field may be null.
     */
    public CompletedContinuation(Object result, CancelHandler cancelHandler, CancellationAction onCancellation, Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }
}
