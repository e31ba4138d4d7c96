/** Stand-in: WorkManager internals: the stored description of one unit of background work: its id, worker, state, data, timing, constraints and retry policy. */
package unnamed;

import androidx.work.BackoffPolicy;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo;

/**
 * The stored description of one unit of background work: its id, worker, state, data, timing,
 * constraints and retry policy.
 */
public class WorkSpecEntry {
    public String id;
    public String workerClassName;
    public WorkInfo.State state;
    public String inputMergerClassName;
    public WorkData input;
    public WorkData output;
    public long initialDelay;
    public long intervalDuration;
    public long flexDuration;
    public ConstraintSet constraints;
    public int runAttemptCount;
    public BackoffPolicy backoffPolicy;
    public long backoffDelayDuration;
    public long lastEnqueueTime;
    public long minimumRetentionDuration;
    public long scheduleRequestedAt;
    public boolean expedited;
    public OutOfQuotaPolicy outOfQuotaPolicy;

    /** Every field at its zero value; the caller fills them in. */
    public WorkSpecEntry() {
    }

    /** A new, enqueued spec with empty data, no constraints and exponential 30 s backoff. */
    public WorkSpecEntry(String id, String workerClassName) {
        this.id = id;
        this.workerClassName = workerClassName;
        this.state = WorkInfo.State.ENQUEUED;
        this.input = WorkData.EMPTY;
        this.output = WorkData.EMPTY;
        this.constraints = ConstraintSet.NONE;
        this.backoffPolicy = BackoffPolicy.EXPONENTIAL;
        this.backoffDelayDuration = 30000L;
        this.scheduleRequestedAt = -1L;
        this.outOfQuotaPolicy = OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST;
    }
}
