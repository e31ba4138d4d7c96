/** Stand-in: Firebase internals: a component whose provider is set later; used as the lock while it is handed over. */
package unnamed;

/**
 * A component whose provider is set later; used as the lock while it is handed over.
 */
public class PendingComponent {
}
