/** Stand-in: Play services internals: something listeners register with. */
package unnamed;

/**
 * Something listeners register with.
 */
public interface ListenerRegistry {
}
