/** Stand-in: Firebase internals: when the activated config is read, converts it and hands the snapshot to one subscriber. */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

/**
 * When the activated config is read, converts it and hands the snapshot to one subscriber.
 */
public class RolloutsFetchListener implements OnSuccessListener {
    public final RolloutsHandler handler;
    public final RolloutsSubscriber subscriber;

    public RolloutsFetchListener(RolloutsHandler handler, Task task, RolloutsSubscriber subscriber, int kind) {
        this.handler = handler;
        this.subscriber = subscriber;
    }

    @Override
    public void onSuccess(Object result) {
        JsonConfig config = (JsonConfig) result;
        if (config == null) {
            return;
        }
        try {
            subscriber.onRolloutsStateChanged(((ReferenceSet) handler.converter).toRolloutsState(config));
        } catch (Exception e) {
            // A failing subscriber does not stop the others.
        }
    }
}
