/*
 * Yields the lines of a string one at a time, splitting on \n, \r or \r\n and leaving the
 * separators out. hasNext finds and caches the end of the next line, and next returns that line
 * and moves position past its separator. A line found without a trailing separator is the last
 * one. An empty string yields one empty line, and text that ends in a separator yields a trailing
 * empty line.
 */
package unnamed;

import java.util.Iterator;

public final class TextLineIterator implements Iterator, KMappedMarker {
    public int position;
    // 0 = next line not computed yet, 1 = next line ready, 2 = no more lines
    public int state;
    public final String text;

    /**
     * lineEnd and separatorLength describe the line that hasNext has found. separatorLength starts
     * at 0 so that the first scan runs, and -1 marks that the pending line is the last.
     */
    public int lineEnd;

    public int separatorLength;

    public TextLineIterator(String text) {
        this.text = text;
    }

    @Override
    public boolean hasNext() {
        int state = this.state;
        if (state != 0) {
            return state == 1;
        }

        if (this.separatorLength < 0) {
            this.state = 2;
            return false;
        }

        final String text = this.text;
        final int textLength = text.length();

        int newLineStart;
        // -1 when the text ends without a separator, 1 for \n or \r, 2 for \r\n
        int newSeparatorLength = -1;

        find_eol:
        {
            for (int index = position, length1 = text.length(); index < length1; index++) {
                final char ch = text.charAt(index);
                if (ch == '\n' || ch == '\r') {
                    newLineStart = index;
                    // For "a\r\nb", the scan stops at index 1 with length 2, so next returns "a"
                    // and moves position to 3. The following scan reaches the end, returns "b" and
                    // sets the length to -1.
                    newSeparatorLength = 1 + ((ch == '\r') && ((index + 1) < text.length()) && (text.charAt(index + 1) == '\n') ? 1 : 0);
                    break find_eol;
                }
            }
            newLineStart = textLength;
        }

        this.state = 1;
        this.separatorLength = newSeparatorLength;
        lineEnd = newLineStart;
        return true;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            Errors.throwNoSuchElement();
            return null;
        }
        // Clearing state makes the following hasNext scan again from the new position.
        state = 0;
        final int result = position;
        position = lineEnd + separatorLength;
        return text.subSequence(result, lineEnd).toString();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
