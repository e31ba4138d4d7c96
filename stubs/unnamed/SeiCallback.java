/** Stand-in: the ad SDKs' internals: hands SEI messages from a reader back to its owner (kind 8: a TaggedHolder caption reader). */
package unnamed;

/**
 * Hands SEI messages from a reader back to its owner (kind 8: a TaggedHolder caption reader).
 */
public class SeiCallback {
    public SeiCallback(int kind, Object owner) {
    }
}
