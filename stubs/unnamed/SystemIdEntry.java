/** Stand-in: WorkManager internals: the system id (alarm or job id) given to one work spec. */
package unnamed;

/**
 * The system id (alarm or job id) given to one work spec.
 */
public class SystemIdEntry {
    public final String workSpecId;
    public final int systemId;

    public SystemIdEntry(String workSpecId, int systemId) {
        this.workSpecId = workSpecId;
        this.systemId = systemId;
    }
}
