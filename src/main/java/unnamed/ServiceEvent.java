package unnamed;

/** An event of the connected service. */
public class ServiceEvent {
}
