/** Stand-in: merged library code internals: A buffer of a fixed capacity, the payload KindedHolder keeps for kind 19. */
package unnamed;

/**
 * A buffer of a fixed capacity, the payload KindedHolder keeps for kind 19.
 */
public final class KindedBuffer {

    public final int capacity;

    public KindedBuffer(int capacity) {
        this.capacity = capacity;
    }
}
