/** Stand-in: AndroidX/Material internals: records that the window told which insets can be controlled; the flag is set on the first call. */
package unnamed;

import android.view.WindowInsetsController;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Records that the window told which insets can be controlled; the flag is set on the first
 * call.
 */
public final class InsetsChangeListener implements WindowInsetsController.OnControllableInsetsChangedListener {

	public final AtomicBoolean fired;

	public InsetsChangeListener(AtomicBoolean fired) {
		this.fired = fired;
	}

	@Override
	public final void onControllableInsetsChanged(@NonNull WindowInsetsController controller, int typeMask) {
		fired.set(true);
	}
}
