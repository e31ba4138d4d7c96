/*
 * A token bucket kept in an AtomicInteger, counted in thousandths of a token and starting full.
 * Each acquire removes 1000 units, and the count never falls below 0. Equality and the hash code
 * depend only on capacity and refillRate, not on the current token count.
 */
package unnamed;

import java.util.Objects;

import java.util.concurrent.atomic.AtomicInteger;

public final class RateLimiter {

  public final int refillRate;
  public final int capacity;
  public final int threshold; // half the capacity

  public final AtomicInteger tokens = new AtomicInteger();

  public RateLimiter(float capacity, float refillRate) {
    // Scaling by 1000 keeps fractional rates as integers, and truncation drops anything finer. For
    // example, 2.5 becomes 2500.
    this.refillRate = (int) (refillRate * 1000.0F);
    this.capacity = (int) (capacity * 1000.0F);
    this.threshold = this.capacity / 2;

    tokens.set(this.capacity);
  }

  // Takes 1000 tokens; returns whether more than the threshold is left afterwards.
  public boolean tryAcquire() {
    int current, next;

    do {
      current = tokens.get();
      // An empty bucket refuses at once without changing the count.
      if (current == 0) return false;

      // With 500 units left, next is -500, the stored value is clamped to 0, and the call returns
      // false.
      next = current - 1000;
    } while (!tokens.compareAndSet(current, Math.max(next, 0)));

   return next > threshold;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RateLimiter)) return false;

    final RateLimiter that = (RateLimiter) o;
    return this.capacity == that.capacity && this.refillRate == that.refillRate;
  }

  @Override
  public int hashCode() {
    return Objects.hash(capacity, refillRate);
  }

}
