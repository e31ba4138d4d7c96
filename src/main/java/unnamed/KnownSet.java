/*
 * Holds a static set built once from ConfigSource.INSTANCE's array when the class initializes.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;

public abstract class KnownSet {
    public static final HashSet KNOWN = new HashSet(Arrays.asList(ConfigSource.INSTANCE.toArray()));
}
