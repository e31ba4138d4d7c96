/** Stand-in: Play services internals: a unit of work for the measurement service, run on the service's worker. */
package unnamed;

import android.util.Log;

import com.google.android.gms.internal.measurement.zzez;

/**
 * A unit of work for the measurement service, run on the service's worker. The wall-clock
 * timestamp and the elapsed time are taken when the task is made, not when it runs. An exception
 * from execute is logged (when logErrors) and ends in onFailure.
 */
public abstract class Task2 implements Runnable {
    public final long timestamp;
    public final boolean logErrors;

    public Task2(zzez owner, boolean logErrors) {
        this.timestamp = System.currentTimeMillis();
        this.logErrors = logErrors;
    }

    public abstract void execute() throws Exception;

    /** Called after execute failed; does nothing unless a task overrides it. */
    public void onFailure() {
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            if (logErrors) {
                Log.w("MeasurementTask", "Task failed", e);
            }
            onFailure();
        }
    }
}
