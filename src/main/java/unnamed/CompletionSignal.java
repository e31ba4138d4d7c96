/*
 * Pairs an int result with a semaphore that starts with zero permits.
 */
package unnamed;

import java.util.concurrent.Semaphore;

public final class CompletionSignal implements CompletionListener {
  public int result;

  public final Semaphore signal = new Semaphore(0);
}
