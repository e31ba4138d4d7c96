/** Stand-in: datatransport internals: one billing log entry with the priority it is sent at. */
package unnamed;

import com.google.android.datatransport.Priority;

/**
 * One billing log entry with the priority it is sent at.
 */
public final class BillingEvent {
    public BillingEvent(Object payload, Priority priority) {
        if (priority == null) {
            throw new NullPointerException();
        }
    }
}
