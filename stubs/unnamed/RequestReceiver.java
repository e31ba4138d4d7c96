/** Stand-in: merged library code internals: takes the results of a pending request, delivered under the request's key. */
package unnamed;

import java.util.List;

/**
 * Takes the results of a pending request, delivered under the request's key.
 */
public interface RequestReceiver {

    void deliver(String key, List results);
}
