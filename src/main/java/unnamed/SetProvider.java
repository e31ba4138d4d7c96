package unnamed;

import java.util.Set;

/**
 * A provider of a set.
 *
 */
public interface SetProvider {

    /**
     * @return the provided set.
     */
    Set getKeys();
}
