/*
 * Holds three static lookup tables and a constructor that hands its five arguments straight to
 * BaseCodebook. transitionTable packs eight 4-bit entries into each of its 32 ints, giving 256
 * entries whose values run from 0 to 6. distanceTable packs 48 entries into six ints, and
 * stateLevels holds one plain int for each index 0 to 6. The constructor reads none of these
 * arrays itself and forwards whatever holders and level array the caller passes.
 */
package unnamed;

public final class ChannelCodeSpec extends BaseCodebook {
    // eight 4-bit entries packed into each int
    public static final int[] transitionTable = {
            MultiTypeHolder.packColors(1, 1, 1, 1, 1, 1, 1, 1),
            MultiTypeHolder.packColors(1, 1, 1, 1, 1, 1, 0, 0),
            MultiTypeHolder.packColors(1, 1, 1, 1, 1, 1, 1, 1),
            MultiTypeHolder.packColors(1, 1, 1, 0, 1, 1, 1, 1),
            MultiTypeHolder.packColors(1, 1, 1, 1, 1, 1, 1, 1),
            MultiTypeHolder.packColors(1, 1, 1, 1, 1, 1, 1, 1),
            MultiTypeHolder.packColors(3, 3, 3, 3, 3, 3, 3, 3),
            MultiTypeHolder.packColors(3, 3, 1, 1, 1, 1, 1, 1),
            MultiTypeHolder.packColors(2, 2, 2, 2, 2, 2, 2, 2),
            MultiTypeHolder.packColors(2, 2, 2, 2, 2, 2, 2, 2),
            MultiTypeHolder.packColors(2, 2, 2, 2, 2, 2, 2, 2),
            MultiTypeHolder.packColors(2, 2, 2, 2, 2, 2, 2, 2),
            MultiTypeHolder.packColors(2, 2, 2, 2, 2, 2, 2, 2),
            MultiTypeHolder.packColors(2, 2, 2, 2, 2, 2, 2, 2),
            MultiTypeHolder.packColors(2, 2, 2, 2, 2, 2, 2, 2),
            MultiTypeHolder.packColors(2, 2, 2, 2, 2, 2, 2, 4),
            MultiTypeHolder.packColors(5, 6, 6, 6, 6, 6, 6, 6),
            MultiTypeHolder.packColors(6, 6, 6, 6, 6, 6, 6, 6),
            MultiTypeHolder.packColors(6, 6, 6, 6, 6, 6, 6, 6),
            MultiTypeHolder.packColors(6, 6, 6, 6, 6, 6, 6, 6),
            MultiTypeHolder.packColors(6, 6, 6, 6, 6, 6, 6, 6),
            MultiTypeHolder.packColors(6, 6, 6, 6, 6, 6, 6, 6),
            MultiTypeHolder.packColors(6, 6, 6, 6, 6, 6, 6, 6),
            MultiTypeHolder.packColors(6, 6, 6, 6, 6, 6, 6, 6),
            MultiTypeHolder.packColors(6, 6, 6, 6, 6, 6, 6, 6),
            MultiTypeHolder.packColors(6, 6, 6, 6, 6, 6, 6, 6),
            MultiTypeHolder.packColors(6, 6, 6, 6, 6, 6, 6, 6),
            MultiTypeHolder.packColors(6, 6, 6, 6, 6, 6, 6, 6),
            MultiTypeHolder.packColors(6, 6, 6, 6, 6, 6, 6, 6),
            MultiTypeHolder.packColors(6, 6, 6, 6, 6, 6, 6, 6),
            MultiTypeHolder.packColors(6, 6, 6, 6, 6, 6, 6, 6),
            MultiTypeHolder.packColors(6, 6, 6, 6, 6, 6, 6, 0)
    };

    /**
     * Uses the same eight-per-int packing as transitionTable, so its six ints carry 48 entries;
     * entry n lives in int n / 8, in one of that int's eight slots.
     */
    public static final int[] distanceTable = {
            MultiTypeHolder.packColors(1, 0, 0, 0, 0, 0, 3, 1),
            MultiTypeHolder.packColors(1, 1, 1, 1, 1, 1, 2, 2),
            MultiTypeHolder.packColors(2, 2, 2, 2, 2, 1, 1, 0),
            MultiTypeHolder.packColors(4, 1, 0, 0, 1, 1, 1, 1),
            MultiTypeHolder.packColors(1, 1, 5, 1, 1, 1, 2, 1),
            MultiTypeHolder.packColors(1, 1, 0, 0, 0, 0, 0, 0),
    };

    /**
     * Has seven entries, indexes 0 to 6, matching the largest value stored in transitionTable;
     * each int here is a plain value, not a packed one.
     */
    public static final int[] stateLevels = {
            0,
            1,
            1,
            1,
            1,
            1,
            2,
    };

    /**
     * Its stateLevels parameter shadows the static array of the same name, so super receives the
     * caller's array, not the table declared above.
     */
    public ChannelCodeSpec(
            MultiTypeHolder charTransitionTable,
            int numCharStates,
            MultiTypeHolder distanceMatrix,
            int[] stateLevels,
            String name
    ) {
        super(
                charTransitionTable,
                numCharStates,
                distanceMatrix,
                stateLevels,
                name
        );
    }
}
