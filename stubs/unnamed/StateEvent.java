/** Stand-in: merged library code internals: A change of the connection state. */
package unnamed;

/** A change of the connection state. */
public class StateEvent {
}
