/** Stand-in: internals of the merged library code: a buffer of a fixed capacity, the payload KindedHolder keeps for kind 19. */
package unnamed;

/**
 * A buffer of a fixed capacity, the payload KindedHolder keeps for kind 19.
 */
public final class KindedBuffer {

    public KindedBuffer(int capacity) {
    }
}
