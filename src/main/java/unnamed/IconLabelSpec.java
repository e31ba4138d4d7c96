package unnamed;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.appcompat.widget.TooltipCompat;

/**
 * The icon label of a control: an image tinted with a colour resource and described by a string
 * resource.
 */
public final class IconLabelSpec {

	public final ImageView view;

	public IconLabelSpec(ImageView view, int iconRes, int colorRes, int titleRes) {
		this.view = view;
		view.setImageResource(iconRes);
		view.setImageTintList(ColorStateList.valueOf(view.getContext().getColor(colorRes)));
		CharSequence title = view.getContext().getText(titleRes);
		view.setContentDescription(title);
		TooltipCompat.setTooltipText(view, title);
	}
}
