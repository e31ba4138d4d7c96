/*
 * Reacts to its owner's lifecycle events in one of three ways chosen by kind, acting on target.
 * The target must be the activity type for kinds 0 and 1 and a StartedStateHolder otherwise, or
 * the cast fails.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.Lifecycle$Event;

public final class LifecycleCallback implements LifecycleObserver
{
	public final int kind;
	public final Object target;

	public LifecycleCallback(int origin, Object target)
	{
		this.kind = origin;
		this.target = target;
	}

	@Override
	public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle$Event event)
	{
		int origin = kind;
		Object target = this.target;
		
		switch (origin)
		{
			case 0:
			{
				Activity activity = (androidx.activity.a) target;

				// On stop, input events still pending on the decor view are cancelled;
				// peekDecorView returns null rather than creating the view, and both null cases
				// are skipped.
				if (event == Lifecycle$Event.ON_STOP)
				{
					Window window = activity.getWindow();

					if (window != null)
					{
						View decor = window.peekDecorView();

						if (decor != null)
						{
							decor.cancelPendingInputEvents();
						}
					}
				}
				return;
			}
			case 1:
			{
				androidx.activity.a componentActivity = (androidx.activity.a) target;

				// The rest runs on destroy; the call on the result of g() is skipped during a
				// configuration change.
				if (event == Lifecycle$Event.ON_DESTROY)
				{
					componentActivity.b_3.b = null;

					if (!componentActivity.isChangingConfigurations())
					{
						componentActivity.g().a();
					}

					// Detach the draw reporter from the activity's decor view.
					DrawListenerExecutor executor = componentActivity.f;
					Activity drawnActivity = executor.activity;
					// The executor is removed both as a posted callback and as a draw listener, so
					// it no longer runs after destroy.
					drawnActivity.getWindow().getDecorView().removeCallbacks(executor);
					drawnActivity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(executor);
				}
				return;
			}
			default:
			{
				StartedStateHolder holder = (StartedStateHolder) target;

				// Tracks the started state: true from start until stop, while other events leave
				// it unchanged.
				if (event == Lifecycle$Event.ON_START)
				{
					holder.started = true;
				}
				else if (event == Lifecycle$Event.ON_STOP)
				{
					holder.started = false;
				}
				return;
			}
		}
	}
}
