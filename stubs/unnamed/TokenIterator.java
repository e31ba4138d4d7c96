/** Stand-in: Guava internals: iterates over the parts of a text between the separators that the matcher finds. */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over the parts of a text between the separators that the matcher finds.
 */
public class TokenIterator implements Iterator<String> {
    public final AudioState state;
    public final CharSequence text;
    public final SeparatorMatcher matcher;
    public int position;

    public TokenIterator(AudioState state, CharSequence text, SeparatorMatcher matcher) {
        this.state = state;
        this.text = text;
        this.matcher = matcher;
    }

    @Override
    public boolean hasNext() {
        return position <= text.length();
    }

    @Override
    public String next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int end = matcher.indexIn(text, position);
        if (end < 0) {
            end = text.length();
        }
        String part = text.subSequence(position, end).toString();
        position = end + 1;
        return part;
    }
}
