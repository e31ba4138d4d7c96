/** Stand-in: Play services internals: the measurement-event listener as registered with the measurement service (MeasurementTask). */
package unnamed;

/** The measurement-event listener as registered with the measurement service (MeasurementTask). */
public final class EventListenerProxy {
}
