/** Stand-in: merged library code internals: an event of the connected service. */
package unnamed;

/** An event of the connected service. */
public class ServiceEvent {
}
