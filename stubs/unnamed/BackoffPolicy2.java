/** Stand-in: gRPC/OkHttp internals: exponential backoff settings: the first delay, the factor each retry multiplies it by, the longest delay and the random jitter (as a fraction) applied to each delay. */
package unnamed;

import java.util.Random;

/**
 * Exponential backoff settings: the first delay, the factor each retry multiplies it by, the
 * longest delay and the random jitter (as a fraction) applied to each delay.
 */
public final class BackoffPolicy2 {
    public Random random;
    public long initialBackoffNanos;
    public long maxBackoffNanos;
    public double multiplier;
    public double jitter;
}
