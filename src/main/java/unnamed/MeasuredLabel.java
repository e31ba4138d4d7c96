package unnamed;

import android.view.View;

/**
 * A label view and the width its text needs.
 */
public class MeasuredLabel {

	public final View view;
	public int width;

	public MeasuredLabel(View view, int width) {
		this.view = view;
		this.width = width;
	}
}
