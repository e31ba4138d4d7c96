/*
 * Presents a char array as a CharSequence. charAt and length read the array directly, while
 * subSequence and toString build Strings from it. Both switch branches in each method do the same
 * thing, so the kind given to the constructor does not change behaviour.
 */
package unnamed;

public final class CharArraySequence implements CharSequence {

    /**
     * Public and mutable, and it must be set before any method is called. Once toString has cached
     * a String, it keeps returning that String even if the array is later changed or replaced.
     */
    public char[] chars;
    public String cachedString;
    public final int _kind;

    @Override
    public final char charAt(int index) {
        return switch (_kind) {
            case 0 -> (char) chars[index];
            default -> (char) chars[index];
        };
    }

    @Override
    public final int length() {
        return switch (_kind) {
            case 0 -> (int) chars.length;
            default -> (int) chars.length;
        };
    }

    @Override
    public final CharSequence subSequence(int start, int end) {
        return switch (_kind) {
            // end is exclusive, so subSequence(2, 5) copies three chars into a new String.
            case 0 -> (CharSequence)(new String(chars, start, end - start));
            default -> (CharSequence)(new String(chars, start, end - start));
        };
    }

    @Override
    public final String toString() {
        return switch (_kind) {
            case 0 -> (String)(cachedString == null ? (cachedString = new String(chars)) : cachedString);
            default -> (String)(cachedString == null ? (cachedString = new String(chars)) : cachedString);
        };
    }

    public CharArraySequence(int kind) {
        this._kind = kind;
    }
}
