/** Stand-in: Kotlin/kotlinx internals: the shared dispatchers. */
package unnamed;

/**
 * The shared dispatchers.
 */
public final class DispatcherRegistry {
    /** The default dispatcher for work that has no dispatcher of its own. */
    public static final BaseDispatcher DEFAULT = SharedDispatcher.INSTANCE;

    private DispatcherRegistry() {
    }
}
