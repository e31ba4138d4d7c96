/** Stand-in: WorkManager internals: holds the scheduler that TaskRunner kind 11 hands work specs to. */
package unnamed;

/** Holds the scheduler that TaskRunner kind 11 hands work specs to. */
public class WorkerHost {
    public static final String TAG = "WorkerHost";
    public WorkScheduler scheduler;
}
