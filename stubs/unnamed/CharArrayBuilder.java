/** Stand-in: internals of the merged library code: a growing char buffer: chars holds the text (a char[]) and length how much of it is used. */
package unnamed;

import java.util.Arrays;

/**
 * A growing char buffer: chars holds the text (a char[]) and length how much of it is used.
 */
public final class CharArrayBuilder {
    public Object chars;
    public int length;

    /** Makes room for count more chars after position, growing the array at least twofold. */
    public final void ensureCapacity(int position, int count) {
        char[] current = (char[]) this.chars;
        int needed = position + count;
        if (current.length <= needed) {
            int newSize = Math.max(needed, current.length * 2);
            this.chars = Arrays.copyOf(current, newSize);
        }
    }

    @Override
    public final String toString() {
        return new String((char[]) this.chars, 0, this.length);
    }
}
