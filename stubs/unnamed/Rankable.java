/** Stand-in: internals of the merged library code: something that ranks itself against another of its kind; Collections.max also needs it to be Comparable. */
package unnamed;

/**
 * Something that ranks itself against another of its kind; Collections.max also needs it to be
 * Comparable.
 */
public interface Rankable extends Comparable {
    int compareWith(Rankable other);
}
