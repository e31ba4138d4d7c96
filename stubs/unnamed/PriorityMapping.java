/** Stand-in: datatransport internals: maps the stored priority number back to its Priority: 0 DEFAULT, 1 VERY_LOW, 2 HIGHEST. */
package unnamed;

import com.google.android.datatransport.Priority;

/**
 * Maps the stored priority number back to its Priority: 0 DEFAULT, 1 VERY_LOW, 2 HIGHEST.
 */
public final class PriorityMapping {
    private PriorityMapping() {
    }

    public static Priority fromValue(int value) {
        switch (value) {
            case 0:
                return Priority.DEFAULT;
            case 1:
                return Priority.VERY_LOW;
            case 2:
                return Priority.HIGHEST;
            default:
                throw new IllegalArgumentException("priority " + value);
        }
    }
}
