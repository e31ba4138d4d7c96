/** Stand-in: Guava internals: a TaskHandle over a scheduled future: dispose cancels it without interrupting. */
package unnamed;

import java.util.concurrent.Future;

/**
 * A TaskHandle over a scheduled future: dispose cancels it without interrupting.
 */
public final class FutureTaskHandle implements TaskHandle {
    public FutureTaskHandle(Future future) {
    }
}
