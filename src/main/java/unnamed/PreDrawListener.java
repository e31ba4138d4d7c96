package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import it.selvitia.midi.MidiActivityMain;

/**
 * Waits for the first drawing of the main layout, then brings the screen up to date once and
 * stops listening.
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	public final MidiActivityMain activity;
	public final View view;

	public PreDrawListener(MidiActivityMain activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public final boolean onPreDraw() {
		view.getViewTreeObserver().removeOnPreDrawListener(this);
		return true;
	}
}
