/** Stand-in: WorkManager internals: schedules one unit of background work. */
package unnamed;

/** Schedules one unit of background work. */
public interface WorkScheduler {
    void schedule(WorkSpec... workSpecs);
}
