/*
 * Binds four views of the activity to a transpose value read through getter and written through
 * setter. onClick takes the current value from getter rather than from the cached field, steps it
 * within MIN..MAX, and only when it really changes stores it, redraws through update and runs
 * afterChange. Outside code shows a value changed elsewhere through setTranspose.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import it.selvitia.midi.MidiActivityMain;
import it.selvitia.midi.R;

import java.util.Locale;

/**
 * Transpose in semitones, from -12 to +12: an icon that puts it back to 0, the value and up and
 * down buttons. Each change goes to the setter and then runs the refresh action.
 */
public final class TransposeControl implements View.OnClickListener {

	public static final int MIN = -12;
	public static final int MAX = 12;

	public final java.util.function.IntSupplier getter;
	public final java.util.function.IntConsumer setter;
	public final Runnable afterChange;
	public final ImageView icon;
	public final TextView valueText;
	public final ImageView upButton;
	public final ImageView downButton;
	/**
	 * Last value shown; onClick does not read it.
	 */
	public int value;
	public boolean enabled = true;

	public TransposeControl(MidiActivityMain activity, java.util.function.IntSupplier getter, java.util.function.IntConsumer setter, Runnable afterChange,
			int iconId, int textId, int upId, int downId) {
		this.getter = getter;
		this.setter = setter;
		this.afterChange = afterChange;
		this.icon = activity.findViewById(iconId);
		this.valueText = activity.findViewById(textId);
		this.upButton = activity.findViewById(upId);
		this.downButton = activity.findViewById(downId);
		icon.setImageResource(R.drawable.expand_24px);
		upButton.setImageResource(R.drawable.ic_skip_next_white_36dp);
		downButton.setImageResource(R.drawable.ic_skip_previous_white_36dp);
		icon.setOnClickListener(this);
		upButton.setOnClickListener(this);
		downButton.setOnClickListener(this);
	}

	/**
	 * Shows a transpose value and whether it can be changed.
	 */
	public final void update(int value, boolean enabled) {
		this.value = value;
		this.enabled = enabled;
		// Positive values get an explicit sign: 3 shows "+3", -2 shows "-2", 0 shows "0".
		// Locale.US keeps the digits ASCII.
		valueText.setText(value > 0 ? String.format(Locale.US, "+%d", value) : Integer.toString(value));
		valueText.setEnabled(enabled);
		icon.setEnabled(enabled);
		// Each step button turns off at its bound, so at 12 only down stays enabled.
		upButton.setEnabled(enabled && value < MAX);
		downButton.setEnabled(enabled && value > MIN);
	}

	public final void setTranspose(int value, boolean enabled) {
		update(value, enabled);
	}

	@Override
	public final void onClick(View view) {
		if (!enabled) {
			return;
		}
		// At 12 a tap on up gives min(12, 13) = 12, equal to current, so nothing is stored or
		// redrawn.
		int current = getter.getAsInt();
		int next;
		if (view == upButton) {
			next = Math.min(MAX, current + 1);
		} else if (view == downButton) {
			next = Math.max(MIN, current - 1);
		} else {
			// Any other view, in practice the icon, resets to 0; a tap while already at 0 does
			// nothing.
			next = 0;
		}
		if (next != current) {
			setter.accept(next);
			update(next, enabled);
			// The refresh action is optional and runs only after the setter has stored the new
			// value.
			if (afterChange != null) {
				afterChange.run();
			}
		}
	}
}
