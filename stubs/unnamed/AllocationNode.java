/** Stand-in: ExoPlayer (media3) internals: a node of the sample data queue that MidiConfigurationFile keeps in its shared fields: the absolute byte range [offset, end) that one allocation block holds, and the next node. */
package unnamed;

/**
 * A node of the sample data queue that MidiConfigurationFile keeps in its shared fields: the
 * absolute byte range [offset, end) that one allocation block holds, and the next node.
 */
public final class AllocationNode {

    /**
     * Bytes of one allocation block.
     */
    public static final int BLOCK_LENGTH = 65536;

    public final long offset;
    public final long end;

    /**
     * The allocation holding the bytes, or null before one is given.
     */
    public Object block;

    /**
     * The following node, or null.
     */
    public Object next;

    public AllocationNode(long offset) {
        this.offset = offset;
        this.end = offset + BLOCK_LENGTH;
    }
}
