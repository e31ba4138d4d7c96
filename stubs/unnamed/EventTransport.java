/** Stand-in: datatransport internals: sends log events; the callback hears whether scheduling worked. */
package unnamed;

/**
 * Sends log events; the callback hears whether scheduling worked.
 */
public interface EventTransport {
    void schedule(BillingEvent event, ScheduleCallback callback);
}
