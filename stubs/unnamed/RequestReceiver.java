/** Stand-in: internals of the merged library code: takes the results of a pending request, delivered under the request's key. */
package unnamed;

import java.util.List;

/**
 * Takes the results of a pending request, delivered under the request's key.
 */
public interface RequestReceiver {

    void deliver(String key, List results);
}
