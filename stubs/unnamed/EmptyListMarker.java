/** Stand-in: the ad SDKs' internals: marks the shared empty list of the merged ads code; it declares no members of its own. */
package unnamed;

/**
 * Marks the shared empty list of the merged ads code; it declares no members of its own.
 */
public interface EmptyListMarker {
}
