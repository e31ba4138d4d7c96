/** Stand-in: the ad SDKs' internals: a dependency provided to a ComponentHolder. */
package unnamed;

/**
 * A dependency provided to a {@link ComponentHolder}.
 */
public class Dependency {
}
