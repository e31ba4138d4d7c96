package unnamed;

/** The measurement-event listener as registered with the measurement service (MeasurementTask). */
public final class EventListenerProxy {
}
