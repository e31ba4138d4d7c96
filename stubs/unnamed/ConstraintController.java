/** Stand-in: WorkManager internals: checks one constraint of the tracked work against its tracker's state. */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Checks one constraint of the tracked work against its tracker's state. state is the tracker's
 * latest value, owner the WorkConstraintsTracker told when the constraint is not met.
 */
public abstract class ConstraintController {
    public final StateTracker tracker;
    public final ArrayList workSpecIds = new ArrayList();
    public Object state;
    public Object owner;

    public ConstraintController(StateTracker tracker) {
        this.tracker = tracker;
    }

    /** Whether the work waits for this constraint. */
    public abstract boolean hasConstraint(WorkSpec workSpec);

    /** Whether this state leaves the constraint unmet. */
    public abstract boolean matches(Object state);

    /** Tracks the given work that has this constraint; none stops tracking. */
    public final void replaceWorkSpecs(Collection workSpecs) {
        this.workSpecIds.clear();
        for (Object spec : workSpecs) {
            WorkSpec workSpec = (WorkSpec) spec;
            if (hasConstraint(workSpec)) {
                this.workSpecIds.add(workSpec.id);
            }
        }
        if (this.workSpecIds.isEmpty()) {
            this.tracker.notifyListenerRemoved(this);
        } else {
            this.tracker.addListener(this);
        }
        notifyStateChanged(this.owner, this.state);
    }

    public final void onConstraintChanged(Object newState) {
        this.state = newState;
        notifyStateChanged(this.owner, newState);
    }

    /** Tells owner the tracked ids when the state leaves the constraint unmet. */
    public final void notifyStateChanged(Object owner, Object state) {
        if (this.workSpecIds.isEmpty() || owner == null) {
            return;
        }
        if (state == null || matches(state)) {
            ((WorkConstraintsTracker) owner).onConstraintsChanged(new ArrayList(this.workSpecIds));
        }
    }
}
