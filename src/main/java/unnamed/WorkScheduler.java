package unnamed;

/** Schedules one unit of background work. */
public interface WorkScheduler {
    void schedule(WorkSpec... workSpecs);
}
