/** Stand-in: the ad SDKs' internals: a component provided to a ComponentHolder. */
package unnamed;

/**
 * A component provided to a {@link ComponentHolder}.
 */
public class SharedComponent {
}
