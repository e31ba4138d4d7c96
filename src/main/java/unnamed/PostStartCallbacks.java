/*
 * Post-start and post-resume callbacks for one activity, feeding a shared ProcessLifecycle.
 * Post-resume delegates to activityResumed. Post-start increments the started count and emits
 * ON_START, clearing the stopped flag, when the first activity starts after a stop.
 */
package unnamed;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

public final class PostStartCallbacks extends BaseActivityCallbacks {

	final ProcessLifecycle processLifecycle;

	public PostStartCallbacks(ProcessLifecycle processLifecycle) {
		this.processLifecycle = processLifecycle;
	}

	@Override
	public void onActivityPostResumed(Activity activity) {
		activity.getClass();

		processLifecycle.activityResumed();
	}

	@Override
	public void onActivityPostStarted(Activity activity) {
		activity.getClass();

		final ProcessLifecycle lifecycle = processLifecycle;
		lifecycle.startedCounter++;

		if (lifecycle.startedCounter == 1 && lifecycle.stopped) {
			lifecycle.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
			lifecycle.stopped = false;
		}
	}
}
