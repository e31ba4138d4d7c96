/** Stand-in: internals of the merged library code: a ByteBuf whose content is split over segments; ByteBuf#isSegmented() is true for it unless a subclass answers otherwise. */
package unnamed;

/**
 * A ByteBuf whose content is split over segments; {@link ByteBuf#isSegmented()} is true for it
 * unless a subclass answers otherwise.
 */
public abstract class SegmentedByteBuf extends ByteBuf {
}
