/** Stand-in: WorkManager internals: input or output values of one unit of background work, by key. */
package unnamed;

import java.util.HashMap;

/**
 * Input or output values of one unit of background work, by key.
 */
public class WorkData {
    public static final WorkData EMPTY = new WorkData();

    public final HashMap values;

    public WorkData() {
        this.values = new HashMap();
    }

    public WorkData(WorkData other) {
        this.values = new HashMap(other.values);
    }
}
