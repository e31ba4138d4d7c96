/** Stand-in: Guava internals: finds where the next separator starts in a text, from a position; -1 when there is none. */
package unnamed;

/**
 * Finds where the next separator starts in a text, from a position; -1 when there is none.
 */
public interface SeparatorMatcher {

    int indexIn(CharSequence text, int start);
}
