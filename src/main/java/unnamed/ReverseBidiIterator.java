package unnamed;

/** An iterator for directionality of the text in <em>backward</em> direction. */
public final class ReverseBidiIterator {
    /**
     * Directionality for chars below 0x700 is computed once at class load. Higher chars are looked
     * up on every call.
     */
    public static final byte[] DIRECTIONALITY_TABLE = new byte[0x700];

    static {
        for (int i = 0; i < 0x700; i++) {
            DIRECTIONALITY_TABLE[i] = Character.getDirectionality(i);
        }
    }

    public final CharSequence text;
    /** The length of input text */
    public final int length;
    /** Current position in the text; moves backward. */
    public int index;
    /**
     * The char before the {@link #index}. When {@link #previousDirectionality()} is called, this
     * will be replaced with the char retrieved, and the {@link #index} will be decremented.
     */
    public char currentChar;

    public ReverseBidiIterator(CharSequence text) {
        this.text = text;
        length = text.length();
    }

    /**
     * Returns the Unicode directionality property of the character before the {@link #index}, and
     * then moves the pointer backward.
     */
    public final byte previousDirectionality() {
        // Requires index > 0. The constructor leaves index at 0, so it must be set (for example to
        // length) before the first call, or charAt(-1) throws.
        currentChar = text.charAt(index - 1);
        if (Character.isLowSurrogate(currentChar)) {
            // codePointBefore reads a whole surrogate pair and charCount steps back 2. For an
            // unpaired low surrogate it steps back 1.
            int codePoint = Character.codePointBefore(text, index);
            index -= Character.charCount(codePoint);
            return Character.getDirectionality(codePoint);
        } else {
            index--;
            return currentChar < 0x700
                    ? DIRECTIONALITY_TABLE[currentChar]
                    : Character.getDirectionality(currentChar);
        }
    }
}
