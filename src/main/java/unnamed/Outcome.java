/*
 * Holds a cancellation result as a flag plus an optional cause. The shared NOT_CANCELLED and
 * CANCELLED instances stay null when com.google.common.util.concurrent.c.f is true, so readers
 * must allow for null.
 */
package unnamed;

public final class Outcome {
    public static Outcome NOT_CANCELLED;
    public static Outcome CANCELLED;
    public final boolean cancelled;
    public final Throwable cause;

    public Outcome(Throwable cause, boolean cancelled) {
        this.cancelled = cancelled;
        this.cause = cause;
    }

    static {
        if (com.google.common.util.concurrent.c.f) {
            NOT_CANCELLED = null;
            CANCELLED = null;
        } else {
            NOT_CANCELLED = new Outcome((Throwable) null, false);
            CANCELLED = new Outcome((Throwable) null, true);
        }
    }
}
