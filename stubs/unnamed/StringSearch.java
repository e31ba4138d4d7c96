/** Stand-in: Room internals: character search in text. */
package unnamed;

/**
 * Character search in text.
 */
public final class StringSearch {

    private StringSearch() {
    }

    /**
     * Index of the first c in text from startIndex, or -1. Bit 2 of defaults set means startIndex
     * is not given and the search starts at 0.
     */
    public static int indexOf(CharSequence text, char c, int startIndex, int defaults) {
        if ((defaults & 2) != 0) {
            startIndex = 0;
        }
        return text.toString().indexOf(c, startIndex);
    }
}
