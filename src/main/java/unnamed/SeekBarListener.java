/*
 * Listens to route volume sliders whose tag holds a MediaRouter RouteInfo. User drags forward each
 * progress value to that route as a volume request. Starting a touch cancels the runnable built in
 * the constructor if a route is already active, and records the touched route. Ending a touch
 * posts that runnable 500 ms later.
 */
package unnamed;

import android.widget.SeekBar;

import androidx.mediarouter.media.MediaRouter.RouteInfo;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
	// -----------------------------------------------------------------------------------------------
	// SeekBarListener
	// -----------------------------------------------------------------------------------------------
	public final TaskRunnable hideRunnable;
	public final SliderView host;

	public SeekBarListener(SliderView host) {
		this.host = host;
		this.hideRunnable = new TaskRunnable(26, this);
	}

	@Override

	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Only user changes are sent, so progress set in code causes no volume request.
		if (fromUser) {
			RouteInfo route = (RouteInfo) seekBar.getTag();
			int defaultvalue = SliderView.DEFAULT_VALUE;
			route.requestSetVolume(progress);
		}
	}

	@Override

	public void onStartTrackingTouch(SeekBar seekBar) {
		SliderView host = this.host;
		// The runnable is removed only when a route is already recorded as active.
		if (host.activeTag != null)
			host.handler.removeCallbacks(hideRunnable);
		host.activeTag = (RouteInfo) seekBar.getTag();
	}

	@Override

	public void onStopTrackingTouch(SeekBar seekBar) {
		// Each touch end posts the same runnable, which the next touch start can cancel.
		host.handler.postDelayed(hideRunnable, 500L);
	}
}
