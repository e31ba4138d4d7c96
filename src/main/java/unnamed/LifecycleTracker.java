/*
 * Activity callbacks that keep the counters of a shared ProcessLifecycle. Pre-create attaches
 * PostStartCallbacks to each activity, and on API levels below 29 creation instead hands the
 * report fragment the lifecycle's initialization listener. Pause decrements the resumed count and,
 * at zero, posts the delayed pause runnable 700 ms later. Stop decrements the started count and
 * emits ON_STOP at zero while a dispatch is pending.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.Lifecycle;

public final class LifecycleTracker extends BaseActivityCallbacks {

	final ProcessLifecycle processLifecycle;

	public LifecycleTracker(ProcessLifecycle processLifecycle) {
		this.processLifecycle = processLifecycle;
	}

	@Override
	public void onActivityCreated(final Activity activity, Bundle b) {
		// getClass() serves only as a null check: a null activity throws NullPointerException here
		// rather than later.
		activity.getClass();

		if (Build.VERSION.SDK_INT < 29) {
			int value = LifecycleFragment.value;

			final Fragment uiControllerFragment = activity.getFragmentManager()
					.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
			// A missing report fragment fails this null check, and a fragment of another type
			// fails the cast below with ClassCastException.
			uiControllerFragment.getClass();

			((LifecycleFragment) uiControllerFragment).listener = processLifecycle.initializationListener;
		}
	}

	@Override
	public void onActivityPaused(final Activity activity) {
		activity.getClass();
		final ProcessLifecycle lifecycle = processLifecycle;

		lifecycle.resumedCounter--;

		if (lifecycle.resumedCounter == 0) {
			final Handler handler = lifecycle.handler;
			handler.getClass();

			handler.postDelayed(lifecycle.delayedPauseRunnable, 700);
		}
	}

	@Override
	public void onActivityPreCreated(final Activity activity, Bundle b) {
		activity.getClass();
		ActivityRegistry.registerCallbacks(activity, new PostStartCallbacks(processLifecycle));
	}

	@Override
	public void onActivityStopped(final Activity activity) {
		activity.getClass();
		final ProcessLifecycle lifecycle = processLifecycle;
		lifecycle.startedCounter--;

		if (lifecycle.startedCounter == 0 && lifecycle.dispatchPending) {
			lifecycle.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
			lifecycle.stopped = true;
		}
	}
}
