/** Stand-in: internals of the merged library code: an event of the connected service. */
package unnamed;

/** An event of the connected service. */
public class ServiceEvent {
}
