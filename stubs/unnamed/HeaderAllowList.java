/** Stand-in: gRPC/OkHttp internals: the response headers of a stream whose values may be logged (lowercase names). */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The response headers of a stream whose values may be logged (lowercase names).
 */
public final class HeaderAllowList {
    public static final Set<String> names = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "date", "x-google-backends", "x-google-netmon-label", "x-google-service", "x-google-gfe-request-trace")));

    private HeaderAllowList() {
    }
}
