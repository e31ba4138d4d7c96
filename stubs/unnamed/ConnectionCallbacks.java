/** Stand-in: Play services internals: told when a service connection is made (p, with the connection hint) and when it is suspended (i, with the cause). */
package unnamed;

import android.os.Bundle;

/**
 * Told when a service connection is made (p, with the connection hint) and when it is suspended
 * (i, with the cause).
 */
public interface ConnectionCallbacks {

    void i(int cause);

    void p(Bundle connectionHint);
}
