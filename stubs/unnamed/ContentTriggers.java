/** Stand-in: WorkManager internals: the content URIs whose changes start a unit of background work. */
package unnamed;

import java.util.HashSet;

/**
 * The content URIs whose changes start a unit of background work.
 */
public class ContentTriggers {
    public final HashSet entries = new HashSet();
}
