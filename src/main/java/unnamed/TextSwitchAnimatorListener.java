/*
 * Finishes a switch between two text views. On start, the incoming view is made visible at zero
 * alpha. On end, the owner gets the target index and loses its running animator, the outgoing view
 * is hidden, and the incoming view's translation and alpha are reset.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

public final class TextSwitchAnimatorListener extends AnimatorListenerAdapter
{
	public final TextSwitchHost owner;

	public final int targetIndex;

	public final TextView hideView;

	public final int textMode;

	public final TextView showView;

	public TextSwitchAnimatorListener(TextSwitchHost owner, int targetIndex, TextView hideView, int textMode, TextView showView)
	{
		this.owner = owner;
		this.targetIndex = targetIndex;

		this.hideView = hideView;
		this.textMode = textMode;
		this.showView = showView;
	}

	@Override
	public final void onAnimationEnd(@SuppressWarnings("unused") Animator animation)
	{
		owner.currentIndex = targetIndex;
		owner.runningAnimator = null;

		if (hideView != null)
		{
			hideView.setVisibility(View.INVISIBLE);
			// With textMode 1, the owner's text view is also emptied once the old view is hidden.
			if (textMode == 1)
				if (owner.textView != null)
					owner.textView.setText(null);
		}

		if (showView != null)
		{
			showView.setTranslationY(0);
			showView.setAlpha(1f);
		}
	}

	@Override
	public final void onAnimationStart(@SuppressWarnings("unused") Animator animation)
	{
		if (showView != null)
		{
			showView.setVisibility(View.VISIBLE);
			showView.setAlpha(0f);
		}
	}
}
