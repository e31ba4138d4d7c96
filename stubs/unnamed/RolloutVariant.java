/** Stand-in: Firebase internals: the variant of a rollout that a config parameter comes from. */
package unnamed;

/** The variant of a rollout that a config parameter comes from. */
public final class RolloutVariant {
    public final String rolloutId;
    public final String variantId;

    public RolloutVariant(String rolloutId, String variantId) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
    }
}
