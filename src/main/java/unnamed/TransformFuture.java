/*
 * Applies a transform to the result of an input future when run() is invoked. The future then
 * completes with the transformed value through the abstract setResult, or with the input's failure
 * or cancellation. Both run() and afterDone() clear inputFuture and function, so a second run(),
 * or a run() after completion, returns without work. Subclasses supply transform() and
 * setResult().
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public abstract class TransformFuture extends BaseFuture implements Runnable {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public ListenableFuture inputFuture;

  public Object function;

  public TransformFuture(ListenableFuture inputFuture, Object function) {
    this.inputFuture = Objects.requireNonNull(inputFuture);
    this.function = Objects.requireNonNull(function);
  }

  public abstract Object transform(Object function, Object input) throws IOException;

  public abstract void setResult(Object value);

  /**
   * If this future ended holding an Outcome value, the input future is cancelled with
   * wasInterrupted() as the flag. Both references are then dropped.
   */
  @Override public final void afterDone() {
    Future localInputFuture = inputFuture;
    if ((localInputFuture != null) & value instanceof Outcome) {
      localInputFuture.cancel(wasInterrupted());
    }
    this.inputFuture = null;
    this.function = null;
  }

  @Override
  public final void run() {
    ListenableFuture localInputFuture = inputFuture;
    Object localFunction = function;

    if ((value instanceof Outcome) | (localInputFuture == null) | (localFunction == null)) {
      return;
    }

    // Cleared before the input is read, so a re-entrant run() finds null and returns.
    this.inputFuture = null;

    // A cancelled input is adopted through setFuture instead of being read.
    if (localInputFuture.isCancelled()) {
      setFuture(localInputFuture);
      return;
    }
    Object sourceResult;
    try {
      // Lets the ExecutionException handler below compile.
      if (false) {
        throw (ExecutionException) null;
      }
      sourceResult = com.google.common.util.concurrent.j.b(localInputFuture);
    } catch (CancellationException e) {
      // Cancellation of a dependency cancels the dependent.
      cancel(false);
      return;
    } catch (ExecutionException e) {
      // Failure of the input surfaces as its cause, not as the wrapper.
      setException(e.getCause());
      return;
    } catch (Exception | Error e) {
      setException(e);
      return;
    }

    Object transformResult;
    try {
      transformResult = transform(localFunction, sourceResult);
    } catch (Throwable t) {
      // Any throwable from transform, Errors included, completes this future exceptionally. The
      // finally block clears function even if setException throws.
      try {
        if (t instanceof InterruptedException) {
          // Restore the interrupted status.
          Thread.currentThread().interrupt();
        }
        setException(t);
      } finally {
        this.function = null;
      }
      return;
    }

    this.function = null;
    setResult(transformResult);
  }

  @Override
  public final String pendingToString() {
    ListenableFuture localInputFuture = inputFuture;
    Object localFunction = function;
    String superString = super.pendingToString();
    String superResult = "";
      if (localInputFuture != null) {
        superResult = "inputFuture=[" + (localInputFuture) + "], ";
      }
      if (localFunction != null) {
        return superResult + "function=[" + (localFunction) + "]";
      } else if (superString != null) {
        return superResult.concat(superString);
      }
      return null;
    }
}
