/*
 * Binds an ImageView's look to one IconState at a time and forwards clicks and long clicks to
 * Notifiable actions. setIcon applies the drawable, tint, description, tooltip and enabled flag
 * together, and remembers the state so that a repeat call is skipped.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.TooltipCompat;

/**
 * An image button driven by {@link IconState}s, with a click and an optional long click action.
 */
public final class ViewIconHelper implements View.OnClickListener, View.OnLongClickListener {

	public final ImageView view;
	public final Notifiable clickAction;
	public final Notifiable longClickAction;
	public IconState icon;

	public ViewIconHelper(ImageView view, Notifiable clickAction, Notifiable longClickAction) {
		this.view = view;
		this.clickAction = clickAction;
		this.longClickAction = longClickAction;
		view.setOnClickListener(this);
		if (longClickAction != null) {
			view.setOnLongClickListener(this);
		}
	}

	/**
	 * Shows the state; setting the state already shown does nothing.
	 */
	public final void setIcon(IconState state) {
		// The states are compared by reference, so an equal but distinct state object is applied
		// again.
		if (state == icon) {
			return;
		}
		icon = state;
		Context context = view.getContext();
		view.setImageResource(state.drawable);
		// A color of 0 clears any tint instead of resolving a resource.
		view.setImageTintList(state.color != 0 ? ColorStateList.valueOf(context.getColor(state.color)) : null);
		CharSequence description = state.description != 0 ? context.getText(state.description) : null;
		view.setContentDescription(description);
		// The same text serves as content description and tooltip, so a description of 0 removes
		// both.
		TooltipCompat.setTooltipText(view, description);
		view.setEnabled(state.enabled);
	}

	@Override
	public final void onClick(View v) {
		if (clickAction != null) {
			clickAction.onNotify();
		}
	}

	@Override
	public final boolean onLongClick(View v) {
		if (longClickAction == null) {
			return false;
		}
		// Returning true consumes the long press, so no click follows it.
		longClickAction.onNotify();
		return true;
	}
}
