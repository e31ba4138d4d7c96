package unnamed;

/**
 * Sends log events; the callback hears whether scheduling worked.
 */
public interface EventTransport {
    void schedule(BillingEvent event, ScheduleCallback callback);
}
