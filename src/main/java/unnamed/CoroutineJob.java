/*
 * Job-style contract for a coroutine context element: it starts, cancels, joins through a
 * continuation, reports active, cancelled and completed states, attaches child jobs, and registers
 * completion handlers with flags for firing on cancelling or immediately.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.DisposableHandle;

public interface CoroutineJob extends CoroutineContext.Element {
  ChildHandle attachChild(ChildJob child);

  CancellationException getCancellationException();

  DisposableHandle invokeOnCompletion(boolean onCancelling,
      boolean invokeImmediately,
      Invocable2
                             handler);

  boolean isActive();

  boolean isCancelled();

  boolean isCompleted();

  DisposableHandle invokeOnCompletionHandler(Invocable2
                                                       handler);

  Object join(Continuation2 continuation);

  boolean start();

  void cancel(CancellationException cause);
}
