/*
 * Shared counter starting at zero, for handing out numeric ids across threads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public abstract class IdGenerator {
    public static final AtomicLong nextId = new AtomicLong();
}
