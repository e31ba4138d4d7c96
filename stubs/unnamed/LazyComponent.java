/** Stand-in: the ad SDKs' internals: a component provided lazily to a ComponentHolder. */
package unnamed;

/**
 * A component provided lazily to a {@link ComponentHolder}.
 */
public class LazyComponent {
}
