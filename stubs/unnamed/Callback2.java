/** Stand-in: the ad SDKs' internals: a task giving one result when called. */
package unnamed;

import java.util.concurrent.Callable;

/**
 * A task giving one result when called.
 */
public interface Callback2 extends Callable<Object> {
    @Override
    Object call();
}
