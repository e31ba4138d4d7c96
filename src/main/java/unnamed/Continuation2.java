/*
 * Callback carrying a coroutine context and one resume method that takes the result.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface Continuation2 {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
