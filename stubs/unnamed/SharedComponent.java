/** Stand-in: ad SDKs internals: A component provided to a ComponentHolder. */
package unnamed;

/**
 * A component provided to a {@link ComponentHolder}.
 */
public class SharedComponent {
}
