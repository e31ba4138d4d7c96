/** Stand-in: internals of the merged library code: collects values into a set, in the order first added. */
package unnamed;

import java.util.LinkedHashSet;

/**
 * Collects values into a set, in the order first added.
 */
public class SetBuilder {
    public final LinkedHashSet<Object> values = new LinkedHashSet<>();
}
