package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A job element of a coroutine context. It can be started, joined, cancelled and observed for
 * completion or cancellation.
 */
public interface CoroutineJob extends ContextElement {
  ChildAttachment attachChild(ChildCoroutine child);

  CancellationException getCancellationException();

  CompletionHandle invokeOnCompletion(boolean onCancelling,
      boolean invokeImmediately,
      Invocable2
                             handler);

  boolean isActive();

  boolean isCancelled();

  boolean isCompleted();

  CompletionHandle invokeOnCompletionHandler(Invocable2
                                                       handler);

  Object join(Continuation2 continuation);

  boolean start();

  void cancel(CancellationException cause);
}
