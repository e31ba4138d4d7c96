/** Stand-in: WorkManager internals: a built request for background work: its id, its spec and its tags. */
package unnamed;

import java.util.Set;
import java.util.UUID;

/**
 * A built request for background work: its id, its spec and its tags.
 */
public class WorkRequestResult {
    public UUID id;
    public WorkSpecEntry spec;
    public Set tags;
}
