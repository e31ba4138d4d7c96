/** Stand-in: WorkManager internals: worker that runs another worker, named in its input data, only while that work's constraints are met. */
package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;

/**
 * Worker that runs another worker, named in its input data, only while that work's constraints
 * are met. The check and the start are TaskRunnable kind 6; the hand-over of the delegate's result
 * is IndexedRunnable kind 5.
 */
public final class ConstraintTrackingWorker extends ListenableWorker implements WorkConstraintsListener {
    /** Log tag. */
    public static final String k = Logger3.createTag("ConstraintTracking");

    /** Parameters this worker was made with; the delegate is made with the same. */
    public final WorkerParameters f;
    /** Lock that guards h. */
    public final Object g = new Object();
    /** Set once the constraints are no longer met. */
    public volatile boolean h;
    /** Result of this worker. */
    public final SettableFuture<ListenableWorker.Result> i = SettableFuture.create();
    /** The delegate worker, or null before it is made. */
    public ListenableWorker j;

    public ConstraintTrackingWorker(Context context, WorkerParameters params) {
        super(context, params);
        this.f = params;
    }

    @Override
    public ListenableFuture<ListenableWorker.Result> startWork() {
        getBackgroundExecutor().execute(new TaskRunnable(6, this));
        return i;
    }

    @Override
    public void onConstraintsChanged(ArrayList nonComplyingWorkSpecIds) {
        synchronized (g) {
            h = true;
        }
    }
}
