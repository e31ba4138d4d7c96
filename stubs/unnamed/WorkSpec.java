/** Stand-in: WorkManager internals: one unit of scheduled background work: its id, its worker class, and the constraints it waits for. */
package unnamed;

/**
 * One unit of scheduled background work: its id, its worker class, and the constraints it waits
 * for. requiredNetworkType: 0 none, 1 connected, 2 unmetered, 3 not roaming, 4 metered.
 */
public final class WorkSpec {
    public final String id;
    public final String workerClassName;
    public boolean requiresCharging;
    public boolean requiresBatteryNotLow;
    public boolean requiresStorageNotLow;
    public int requiredNetworkType;

    public WorkSpec(String id, String workerClassName) {
        this.id = id;
        this.workerClassName = workerClassName;
    }
}
