package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import it.selvitia.midi.MidiActivityIntro;
import it.selvitia.util.gdpr.GdprScreenFragment;

/**
 * When a consent screen has slid in (kind 1), the screen it covered and the splash are hidden.
 */
public final class ScreenSlideListener extends AnimatorListenerAdapter {

	public final MidiActivityIntro activity;
	public final int kind;
	public final GdprScreenFragment previousScreen;

	public ScreenSlideListener(MidiActivityIntro activity, int kind, GdprScreenFragment previousScreen) {
		this.activity = activity;
		this.kind = kind;
		this.previousScreen = previousScreen;
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		View previous = previousScreen != null ? previousScreen.getView() : null;
		if (previous != null) {
			previous.setVisibility(View.GONE);
		}
		// The splash covers the frame until the first consent screen has slid in over it.
		if (activity.splashFrame != null && activity.splashFrame.getVisibility() == View.VISIBLE) {
			activity.splashFrame.setVisibility(View.GONE);
		}
	}
}
