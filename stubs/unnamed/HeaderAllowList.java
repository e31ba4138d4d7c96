/** Stand-in: gRPC/OkHttp internals: the response headers of a stream whose values may be logged (lowercase names): none. */
package unnamed;

import java.util.Collections;
import java.util.Set;

/**
 * The response headers of a stream whose values may be logged (lowercase names): none.
 */
public final class HeaderAllowList {
    public static final Set<String> names = Collections.emptySet();

    private HeaderAllowList() {
    }
}
