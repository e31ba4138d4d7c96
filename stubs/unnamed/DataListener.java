/** Stand-in: AndroidX/Material internals: receives each new value of the LiveData it observes (observe or observeForever). */
package unnamed;

import androidx.lifecycle.Observer;

/**
 * Receives each new value of the LiveData it observes (observe or observeForever). The value is
 * untyped, so implementations cast it to what their source holds.
 */
public interface DataListener extends Observer<Object> {
}
