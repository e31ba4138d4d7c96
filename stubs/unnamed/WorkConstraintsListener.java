/** Stand-in: WorkManager internals: told the ids of tracked work whose constraints are no longer met. */
package unnamed;

import java.util.ArrayList;

/**
 * Told the ids of tracked work whose constraints are no longer met.
 */
public interface WorkConstraintsListener {
    void onConstraintsChanged(ArrayList nonComplyingWorkSpecIds);
}
