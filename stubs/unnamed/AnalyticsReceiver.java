/** Stand-in: Firebase internals: receiver of analytics events for crash breadcrumbs; its state keeps the worker and start time. */
package unnamed;

/**
 * Receiver of analytics events for crash breadcrumbs; its state keeps the worker and start time.
 */
public class AnalyticsReceiver {
    public FrameStore state;
}
