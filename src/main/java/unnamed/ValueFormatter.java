package unnamed;

import android.widget.TextView;

/**
 * The label of a control and the pattern its width is measured from.
 */
public final class ValueFormatter {

	public final TextView label;
	public final String widthPattern;

	public ValueFormatter(TextView label, String widthPattern) {
		this.label = label;
		this.widthPattern = widthPattern;
		label.setMinWidth((int) Math.ceil(label.getPaint().measureText(widthPattern)));
	}
}
