/** Stand-in: datatransport internals: hears how scheduling an event went. */
package unnamed;

/**
 * Hears how scheduling an event went. Kind 16 (billing logs) ignores the result.
 */
public final class ScheduleCallback {
    public ScheduleCallback(int kind) {
    }
}
