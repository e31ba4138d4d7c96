package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Combines seven constraint controllers. Every method reads or changes controller state only while
 * holding lock.
 */
public final class WorkConstraintsTracker {
    public static final String TAG = Logger3.createTag("WorkConstraintsTracker");

    public final WorkConstraintsListener listener;
    public final ConstraintController[] constraintControllers;
    public final Object lock;

    public WorkConstraintsTracker(
            Context context,
            androidx.work.impl.utils.taskexecutor.TaskExecutor callback,
            WorkConstraintsListener listener) {
        // TrackerRegistry.getInstance always receives the application context, never the caller's
        // context.
        Context appContext = context.getApplicationContext();
        this.listener = listener;
        // The network tracker feeds four controllers: modes 2 and 3, unmetered and not-roaming.
        // The array order sets which blocking controller areAllConstraintsMet reports first.
        constraintControllers = new ConstraintController[]{
                new TrackerConstraintController((ChargingTracker) TrackerRegistry.getInstance(appContext, callback).
                        chargingTracker, 0),
                new TrackerConstraintController((BatteryNotLowTracker) TrackerRegistry.getInstance(appContext, callback).
                        batteryNotLowTracker, 1),
                new TrackerConstraintController((StorageNotLowTracker) TrackerRegistry.getInstance(appContext, callback).
                        storageNotLowTracker, 4),
                new TrackerConstraintController((NetworkStateTracker) TrackerRegistry.getInstance(appContext, callback).
                        networkTracker, 2),
                new TrackerConstraintController((NetworkStateTracker) TrackerRegistry.getInstance(appContext, callback).
                        networkTracker, 3),
                new UnmeteredNetworkController((NetworkStateTracker) TrackerRegistry.getInstance(appContext, callback).
                        networkTracker),
                new NotRoamingNetworkController(
                        (NetworkStateTracker) TrackerRegistry.getInstance(appContext, callback).networkTracker)
        };
        lock = new Object();
    }

    /**
     * Returns {@code true}, if there is no constraint for a given {@code workSpecId}
     *
     * @param workSpecId The unique identifier for work
     * @return {@code false}, if the work is constrained. otherwise {@code true}
     */
    public final boolean areAllConstraintsMet(String workSpecId) {
        synchronized (lock) {
            for (ConstraintController constraintController : constraintControllers) {
                Object state = constraintController.state;
                // A controller blocks work only when it has a state, matches it, and tracks the
                // id. The first such controller ends the scan with false.
                if (state != null
                        && constraintController.matches(state)
                        && constraintController.workSpecIds.contains(workSpecId)) {
                    Logger3.getInstance()
                            .debug(
                                    TAG,
                                    "Work "
                                            + workSpecId
                                            + " constrained by "
                                            + constraintController.getClass().getSimpleName());
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Forwards the given ids to the listener, if there is one.
     *
     * @param nonComplyingWorkSpecIds WorkSpec ids that donot comply with the constraints.
     */
    public final void onConstraintsChanged(ArrayList nonComplyingWorkSpecIds) {
        synchronized (lock) {
            WorkConstraintsListener currentListener = this.listener;
            if (currentListener != null) {
                // The listener runs while lock is held. Another thread calling into this tracker
                // from inside the callback waits until the callback returns.
                currentListener.onConstraintsChanged(nonComplyingWorkSpecIds);
            }
        }
    }

    /**
     * Replaces the instance with trackers for given {@code workSpecs}. The clients must pass in the
     * entire list of {@code workSpecs} that can be scheduled.
     *
     * @param workSpecs work specs handed to the constraint controllers
     */
    public final void replace(Collection workSpecs) {
        // The order is fixed. First every controller is detached, then its work specs are
        // replaced, then it is reattached and notified with its current state.
        synchronized (lock) {
            // Remove all the existing constraints
            for (ConstraintController controller : constraintControllers) {
                // Only controllers that currently have an owner are cleared and notified. The
                // others are skipped.
                if (controller.owner != null) {
                    controller.owner = null;
                    controller.notifyStateChanged(null, controller.state);
                }
            }

            // Replace the state.
            for (ConstraintController controller : constraintControllers) {
                controller.replaceWorkSpecs(workSpecs);
            }

            // Add the new listener
            for (ConstraintController controller : constraintControllers) {
                // Reattaching notifies each controller with its current state, so the new work
                // specs are evaluated at once.
                if (controller.owner != this) {
                    controller.owner = this;
                    controller.notifyStateChanged(this, controller.state);
                }
            }
        }
    }

    /** Clears the tracked work of every controller and detaches it from its tracker. */
    public final void reset() {
        synchronized (lock) {
            // Only controllers that had work are cleared and removed from their tracker. owner is
            // not reset here.
            for (ConstraintController controller : constraintControllers) {
                ArrayList workSpecIds = controller.workSpecIds;
                if (!workSpecIds.isEmpty()) {
                    workSpecIds.clear();
                    controller.tracker.notifyListenerRemoved(controller);
                }
            }
        }
    }
}
