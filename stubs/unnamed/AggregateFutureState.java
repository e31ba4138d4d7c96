/** Stand-in: Guava internals: what a future over several inputs keeps while they finish: the exceptions already seen (seenExceptions, set once) and how many inputs remain. */
package unnamed;

import java.util.Set;

/**
 * What a future over several inputs keeps while they finish: the exceptions already seen
 * (seenExceptions, set once) and how many inputs remain.
 */
public class AggregateFutureState {
    public volatile Set seenExceptions;
    public volatile int remaining;
}
