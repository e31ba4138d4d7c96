/** Stand-in: AndroidX/Material internals: restores saved state for the given keys. */
package unnamed;

import android.os.Bundle;

import java.util.HashSet;

/**
 * Restores saved state for the given keys.
 */
public interface StateRestorer {
    void restoreState(HashSet keys, Bundle saved);
}
