/** Stand-in: Guava internals: a TaskHandle over a scheduled future: dispose cancels it without interrupting. */
package unnamed;

import java.util.concurrent.Future;

/**
 * A TaskHandle over a scheduled future: dispose cancels it without interrupting.
 */
public final class FutureTaskHandle implements TaskHandle {
    public final Future future;

    public FutureTaskHandle(Future future) {
        this.future = future;
    }
}
