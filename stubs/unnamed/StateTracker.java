/** Stand-in: WorkManager internals: follows one device state (charging, battery, storage, network) for its constraint controllers. */
package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;

/**
 * Follows one device state (charging, battery, storage, network) for its constraint controllers.
 * Tracking starts with the first controller and stops with the last; each controller hears the
 * state at once and then every change.
 */
public abstract class StateTracker {
    public final Context appContext;
    public final Object lock = new Object();
    public final LinkedHashSet listeners = new LinkedHashSet();
    public Object state;

    public StateTracker(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /** Reads the state from the system now. */
    public abstract Object currentState();

    public abstract void startTracking();

    public abstract void stopTracking();

    public final void addListener(ConstraintController controller) {
        synchronized (this.lock) {
            if (this.listeners.add(controller)) {
                if (this.listeners.size() == 1) {
                    this.state = currentState();
                    startTracking();
                }
                controller.onConstraintChanged(this.state);
            }
        }
    }

    /** The controller no longer tracks work; the last one stops tracking. */
    public final void notifyListenerRemoved(ConstraintController controller) {
        synchronized (this.lock) {
            if (this.listeners.remove(controller) && this.listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    /** Stores state; the controllers hear it only when it changed. */
    public final void refresh(Object newState) {
        synchronized (this.lock) {
            if (this.state == newState || (this.state != null && this.state.equals(newState))) {
                return;
            }
            this.state = newState;
            for (Object listener : new java.util.ArrayList(this.listeners)) {
                ((ConstraintController) listener).onConstraintChanged(newState);
            }
        }
    }
}
