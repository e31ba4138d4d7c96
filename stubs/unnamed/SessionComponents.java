/** Stand-in: Firebase internals: the parts a session-event mapper is built from. */
package unnamed;

/**
 * The parts a session-event mapper is built from.
 */
public class SessionComponents {
}
