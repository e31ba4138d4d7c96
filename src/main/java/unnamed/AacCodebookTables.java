/*
 * Builds three constant int tables once, when the class loads, and shares them as static fields
 * across every instance. The constructor adds no state and forwards all five arguments unchanged
 * to BaseCodebook. Each packColors call turns a group of eight small values into one int element,
 * so a table of n packed elements holds 8n values.
 */
package unnamed;

public final class AacCodebookTables extends BaseCodebook {
    public static final int[] SPECTRUM_CODE_LENGTHS;
    public static final int[] PAIR_CODE_LENGTHS;

    public static final int[] CODEBOOK_SIZES;

    public AacCodebookTables(MultiTypeHolder multiTypeHolder, int i, MultiTypeHolder secondHolder, int[] values, String name) {
        super(multiTypeHolder, i, secondHolder, values, name);
    }

    static {
        // Thirty-two packed elements, so 256 values, each between 0 and 5.
        SPECTRUM_CODE_LENGTHS = new int[]{MultiTypeHolder.packColors(4, 4, 4, 4, 4, 4, 4, 4), MultiTypeHolder.packColors(4, 4, 4, 4, 4, 4, 5, 5),
                MultiTypeHolder.packColors(4, 4, 4, 4, 4, 4, 4, 4), MultiTypeHolder.packColors(4, 4, 4, 5, 4, 4, 4, 4), MultiTypeHolder.packColors(4, 4, 4, 4, 4, 4, 4, 4),
                MultiTypeHolder.packColors(4, 4, 4, 4, 4, 4, 4, 4), MultiTypeHolder.packColors(4, 4, 4, 4, 4, 4, 4, 4), MultiTypeHolder.packColors(4, 4, 4, 4, 4, 4, 4, 4),
                MultiTypeHolder.packColors(4, 4, 4, 4, 4, 4, 4, 4), MultiTypeHolder.packColors(4, 4, 4, 4, 4, 4, 4, 4), MultiTypeHolder.packColors(4, 4, 4, 4, 4, 4, 4, 4),
                MultiTypeHolder.packColors(4, 4, 4, 4, 4, 4, 4, 4), MultiTypeHolder.packColors(4, 4, 4, 4, 4, 4, 4, 4), MultiTypeHolder.packColors(4, 4, 4, 4, 4, 4, 4, 4),
                MultiTypeHolder.packColors(4, 4, 4, 4, 4, 4, 4, 4), MultiTypeHolder.packColors(4, 4, 4, 4, 4, 4, 4, 4), MultiTypeHolder.packColors(5, 5, 5, 5, 5, 5, 5, 5),
                MultiTypeHolder.packColors(5, 5, 5, 5, 5, 5, 1, 3), MultiTypeHolder.packColors(5, 5, 5, 5, 5, 5, 5, 5), MultiTypeHolder.packColors(5, 5, 5, 5, 5, 5, 5, 5),
                MultiTypeHolder.packColors(5, 2, 2, 2, 2, 2, 2, 2), MultiTypeHolder.packColors(2, 2, 2, 2, 2, 2, 2, 2), MultiTypeHolder.packColors(2, 2, 2, 2, 2, 2, 2, 2),
                MultiTypeHolder.packColors(2, 2, 2, 2, 2, 2, 2, 2), MultiTypeHolder.packColors(2, 2, 2, 2, 2, 2, 2, 2), MultiTypeHolder.packColors(2, 2, 2, 2, 2, 2, 2, 2),
                MultiTypeHolder.packColors(2, 2, 2, 2, 2, 2, 2, 2), MultiTypeHolder.packColors(2, 2, 2, 2, 2, 2, 2, 2), MultiTypeHolder.packColors(0, 0, 0, 0, 0, 0, 0, 0),
                MultiTypeHolder.packColors(0, 0, 0, 0, 0, 0, 0, 0), MultiTypeHolder.packColors(0, 0, 0, 0, 0, 0, 0, 0), MultiTypeHolder.packColors(0, 0, 0, 0, 0, 0, 0, 5)};
        // Five packed elements holding 40 values, each between 0 and 5.
        PAIR_CODE_LENGTHS = new int[]{MultiTypeHolder.packColors(3, 4, 3, 5, 0, 1, 1, 1), MultiTypeHolder.packColors(1, 1, 1, 1, 2, 2, 2, 2),
                MultiTypeHolder.packColors(2, 2, 0, 1, 0, 1, 1, 1), MultiTypeHolder.packColors(1, 1, 0, 1, 1, 1, 3, 1), MultiTypeHolder.packColors(3, 1, 1, 1, 0, 0, 0, 0)};
        // Six plain ints, stored directly rather than packed through packColors.
        CODEBOOK_SIZES = new int[]{2, 2, 2, 3, 1, 0};
    }
}
