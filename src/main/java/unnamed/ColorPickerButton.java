package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

/**
 * A round colour swatch that opens a colour picker when pressed.
 */
public final class ColorPickerButton {

	public final ImageView view;
	public final int size;
	public final int stroke;

	public ColorPickerButton(ImageView view, int size, int stroke, View.OnClickListener listener) {
		this.view = view;
		this.size = size;
		this.stroke = stroke;
		view.setOnClickListener(listener);
	}

	/**
	 * Fills the swatch with a colour, outlined in the icon colour.
	 */
	public final void setColor(int color, int outlineColor) {
		GradientDrawable swatch = new GradientDrawable();
		swatch.setShape(GradientDrawable.OVAL);
		swatch.setSize(size, size);
		swatch.setColor(color);
		swatch.setStroke(stroke, outlineColor);
		view.setImageDrawable(swatch);
	}
}
