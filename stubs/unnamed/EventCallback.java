/** Stand-in: internals of the merged library code: takes one value handed over by its source (a single-method consumer). */
package unnamed;

/**
 * Takes one value handed over by its source (a single-method consumer).
 */
public interface EventCallback {

    void accept(Object obj);
}
