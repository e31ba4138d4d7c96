/** Stand-in: AndroidX/Material internals: a part that belongs to an owner; its scheduled job hands follow-up work to the owner. */
package unnamed;

/**
 * A part that belongs to an owner; its scheduled job hands follow-up work to the owner.
 */
public final class ChildView {
    public OwnerView owner;
}
