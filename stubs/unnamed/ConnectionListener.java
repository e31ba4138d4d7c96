/** Stand-in: Play services internals: hears how a connection to a Google Play services API goes: connected with its hints, suspended with a cause, or failed with a result. */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * Hears how a connection to a Google Play services API goes: connected with its hints, suspended
 * with a cause, or failed with a result.
 */
public interface ConnectionListener {

    /** The connection was suspended for the given cause. */
    void i(int cause);

    /** The connection is up; hints may be null. */
    void p(Bundle connectionHint);

    /** The connection failed with the given result. */
    void r(ConnectionResult result);
}
