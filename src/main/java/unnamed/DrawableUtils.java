package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Drawables tinted with a colour resource.
 */
public final class DrawableUtils {

	private DrawableUtils() {
	}

	/**
	 * A copy of a drawable resource tinted with a colour resource; a colour of 0 leaves it as it
	 * is.
	 */
	public static Drawable getTinted(Context context, int drawableRes, int colorRes) {
		Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
		if (drawable == null) {
			return null;
		}
		drawable = drawable.mutate();
		if (colorRes != 0) {
			drawable.setTint(context.getColor(colorRes));
		}
		return drawable;
	}

	public static Drawable createIcon(Context context, int drawableRes, int colorRes) {
		return getTinted(context, drawableRes, colorRes);
	}
}
