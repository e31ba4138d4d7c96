/*
 * Defers one of three static calls on a com.inmobi.media.cl target: kind 0 calls b, kind 1 calls
 * c, and any other kind calls a, each with the stored target.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {

    public final int kind;
    public final com.inmobi.media.cl target;

    public CallbackRunnable(com.inmobi.media.cl callbackTarget, int kind) {
        this.kind = kind;
        this.target = callbackTarget;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                com.inmobi.media.cl.b(this.target);
                return;
            case 1:
                com.inmobi.media.cl.c(this.target);
                return;
            default:
                com.inmobi.media.cl.a(this.target);
                return;
        }
    }
}
