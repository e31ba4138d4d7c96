/** Stand-in: AndroidX/Material internals: asked for replacement data when a stored data file cannot be read. */
package unnamed;

import androidx.datastore.core.CorruptionException;

/**
 * Asked for replacement data when a stored data file cannot be read.
 */
public interface CorruptionCallback {

    Object handleCorruption(CorruptionException corruptionException);
}
