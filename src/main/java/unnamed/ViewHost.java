package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * A text button: a TextView whose presses reach an {@link InputCallback}. Its text names the
 * control (for example as the hint of the number input dialog).
 */
public final class ViewHost implements DialogInterface2, View.OnClickListener {

	public final TextView textView;
	public InputCallback listener;

	public ViewHost(TextView textView) {
		this.textView = textView;
		textView.setOnClickListener(this);
	}

	@Override
	public void setVisibility(int visibility) {
		textView.setVisibility(visibility);
	}

	@Override
	public DialogInterface2 setListener(InputCallback listener) {
		this.listener = listener;
		return this;
	}

	@Override
	public void setEnabled(boolean enabled) {
		textView.setEnabled(enabled);
	}

	@Override
	public void setSelected(boolean selected) {
		textView.setSelected(selected);
	}

	@Override
	public void onClick(View view) {
		if (listener != null) {
			listener.onInput(this);
		}
	}
}
