/** Stand-in: internals of the merged library code: handles one received intent. */
package unnamed;

import android.content.Intent;

/**
 * Handles one received intent.
 */
public interface IntentHandler {
    void handle(Intent intent);
}
