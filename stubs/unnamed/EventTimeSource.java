/** Stand-in: Firebase internals: marks the clock session events are stamped by; it declares no members of its own. */
package unnamed;

/**
 * Marks the clock session events are stamped by; it declares no members of its own.
 */
public interface EventTimeSource {
}
