package unnamed;

import android.widget.TextView;

/**
 * The text label of a slider, measured so several labels can be given the same width.
 */
public final class SliderTextLabel extends MeasuredLabel {

	public SliderTextLabel(TextView view, String text) {
		super(view, 0);
		view.setText(text);
		width = (int) Math.ceil(view.getPaint().measureText(text)) + view.getPaddingLeft() + view.getPaddingRight();
	}
}
