/** Stand-in: internals of the merged library code: helpers of the pattern machine. */
package unnamed;

/**
 * Helpers of the pattern machine.
 */
public final class MatchUtils {

    // Empty-width conditions
    public static final int EMPTY_BEGIN_LINE = 1;
    public static final int EMPTY_END_LINE = 2;
    public static final int EMPTY_BEGIN_TEXT = 4;
    public static final int EMPTY_END_TEXT = 8;
    public static final int EMPTY_WORD_BOUNDARY = 16;
    public static final int EMPTY_NO_WORD_BOUNDARY = 32;

    private MatchUtils() {
    }

    public static boolean isWordRune(int r) {
        return ('A' <= r && r <= 'Z') || ('a' <= r && r <= 'z') || ('0' <= r && r <= '9') || r == '_';
    }

    /**
     * The empty-width conditions that hold between rune r1 and rune r2; -1 stands for the start or
     * the end of the text.
     */
    public static int emptyOpContext(int r1, int r2) {
        int op = 0;
        if (r1 < 0)
            op |= EMPTY_BEGIN_TEXT | EMPTY_BEGIN_LINE;
        if (r1 == '\n')
            op |= EMPTY_BEGIN_LINE;
        if (r2 < 0)
            op |= EMPTY_END_TEXT | EMPTY_END_LINE;
        if (r2 == '\n')
            op |= EMPTY_END_LINE;
        if (isWordRune(r1) != isWordRune(r2))
            op |= EMPTY_WORD_BOUNDARY;
        else
            op |= EMPTY_NO_WORD_BOUNDARY;
        return op;
    }
}
