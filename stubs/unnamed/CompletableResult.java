/** Stand-in: Guava internals: a future completed from outside through its completer methods. */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * A future completed from outside through its completer methods.
 */
public final class CompletableResult extends AbstractFuture<Object> implements ResultCompleter {

    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
