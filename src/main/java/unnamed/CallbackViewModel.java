package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

/**
 * Activity-scoped model holding the actions queued while the activity could not run them; it
 * survives recreation, so a queued action still runs in the new activity.
 */
public final class CallbackViewModel extends ViewModel {
    public final ArrayList<ActivityAction> pendingActions = new ArrayList<>();
}
