/** Stand-in: internals of the merged library code: the shared value an ExecutorProvider hands out when its type names no executor of its own. */
package unnamed;

/**
 * The shared value an {@link ExecutorProvider} hands out when its type names no executor of its
 * own.
 */
public final class DefaultProvider {
    public static final DefaultProvider INSTANCE = new DefaultProvider();

    private DefaultProvider() {
    }
}
