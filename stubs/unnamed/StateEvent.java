/** Stand-in: internals of the merged library code: a change of the connection state. */
package unnamed;

/** A change of the connection state. */
public class StateEvent {
}
