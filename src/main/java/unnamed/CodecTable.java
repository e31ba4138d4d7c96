/*
 * Holds three fixed int tables for a BaseCodebook subclass and passes its constructor arguments
 * unchanged to the base class; no code in this class reads the tables.
 */
package unnamed;

public final class CodecTable extends BaseCodebook {

    /**
     * Thirty-two entries, each packed by MultiTypeHolder.packColors from eight small values. The
     * first sixteen are zero except for five slots, and the last sixteen are all 2s, so an edit
     * must keep both the entry count and the eight-argument form of each entry.
     */
    public static final int[] STATE_TABLE = {
            MultiTypeHolder.packColors(2, 0, 0, 0, 0, 0, 0, 0),
            MultiTypeHolder.packColors(0, 0, 0, 0, 0, 0, 0, 0),
            MultiTypeHolder.packColors(0, 0, 0, 0, 0, 0, 0, 0),
            MultiTypeHolder.packColors(0, 0, 0, 1, 0, 0, 0, 0),
            MultiTypeHolder.packColors(0, 0, 0, 0, 3, 0, 0, 0),
            MultiTypeHolder.packColors(0, 4, 0, 0, 0, 0, 0, 0),
            MultiTypeHolder.packColors(0, 0, 0, 0, 0, 0, 0, 0),
            MultiTypeHolder.packColors(0, 0, 0, 0, 0, 0, 0, 0),
            MultiTypeHolder.packColors(0, 0, 0, 5, 0, 0, 0, 0),
            MultiTypeHolder.packColors(0, 0, 0, 0, 0, 0, 0, 0),
            MultiTypeHolder.packColors(0, 0, 0, 0, 0, 0, 0, 0),
            MultiTypeHolder.packColors(0, 0, 0, 0, 0, 0, 0, 0),
            MultiTypeHolder.packColors(0, 0, 0, 0, 0, 0, 0, 0),
            MultiTypeHolder.packColors(0, 0, 0, 0, 0, 0, 0, 0),
            MultiTypeHolder.packColors(0, 0, 0, 0, 0, 0, 0, 0),
            MultiTypeHolder.packColors(0, 0, 0, 0, 0, 0, 0, 0),
            MultiTypeHolder.packColors(2, 2, 2, 2, 2, 2, 2, 2),
            MultiTypeHolder.packColors(2, 2, 2, 2, 2, 2, 2, 2),
            MultiTypeHolder.packColors(2, 2, 2, 2, 2, 2, 2, 2),
            MultiTypeHolder.packColors(2, 2, 2, 2, 2, 2, 2, 2),
            MultiTypeHolder.packColors(2, 2, 2, 2, 2, 2, 2, 2),
            MultiTypeHolder.packColors(2, 2, 2, 2, 2, 2, 2, 2),
            MultiTypeHolder.packColors(2, 2, 2, 2, 2, 2, 2, 2),
            MultiTypeHolder.packColors(2, 2, 2, 2, 2, 2, 2, 2),
            MultiTypeHolder.packColors(2, 2, 2, 2, 2, 2, 2, 2),
            MultiTypeHolder.packColors(2, 2, 2, 2, 2, 2, 2, 2),
            MultiTypeHolder.packColors(2, 2, 2, 2, 2, 2, 2, 2),
            MultiTypeHolder.packColors(2, 2, 2, 2, 2, 2, 2, 2),
            MultiTypeHolder.packColors(2, 2, 2, 2, 2, 2, 2, 2),
            MultiTypeHolder.packColors(2, 2, 2, 2, 2, 2, 2, 2),
            MultiTypeHolder.packColors(2, 2, 2, 2, 2, 2, 2, 2),
            MultiTypeHolder.packColors(2, 2, 2, 2, 2, 2, 2, 2)
    };

    /**
     * Five entries packed the same way as STATE_TABLE, eight values each; the last four slots of
     * the final entry are zero.
     */
    public static final int[] ACTION_TABLE = {
            MultiTypeHolder.packColors(0, 3, 1, 0, 0, 0, 1, 1),
            MultiTypeHolder.packColors(1, 1, 1, 1, 2, 2, 2, 2),
            MultiTypeHolder.packColors(2, 2, 1, 1, 1, 4, 1, 1),
            MultiTypeHolder.packColors(1, 1, 1, 1, 5, 1, 1, 1),
            MultiTypeHolder.packColors(1, 1, 1, 2, 0, 0, 0, 0)
    };

    /**
     * Six zeros, declared alongside the other two tables.
     */
    public static final int[] ZERO_TABLE = {0, 0, 0, 0, 0, 0};

    /**
     * Adds nothing of its own; all five arguments go to BaseCodebook in the same order.
     */
    public CodecTable(MultiTypeHolder holder1, int offset1, MultiTypeHolder holder2, int[] data,
                      String label) {
        super(holder1, offset1, holder2, data, label);
    }
}
