/** Stand-in: gRPC/OkHttp internals: named limit that is doubled when it is reached (TaskRunnable kind 27). */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

/** Named limit that is doubled when it is reached (TaskRunnable kind 27). */
public class GrowingLimit {
    public static final Logger LOGGER = Logger.getLogger(GrowingLimit.class.getName());

    public final String name;
    public final AtomicLong limit;

    public GrowingLimit(String name, long initialLimit) {
        this.name = name;
        this.limit = new AtomicLong(initialLimit);
    }
}
