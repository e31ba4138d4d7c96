/*
 * A single-method callback that receives one Serializable event per call.
 */
package unnamed;

import java.io.Serializable;

public interface SerializableListener {
    void onEvent(Serializable event);
}
