package unnamed;

import android.view.View;

import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Told when a button of a toggle group is checked or unchecked. The group's own call with no
 * button (View.NO_ID, which MaterialButtonToggleGroup.clearChecked sends as checked) is no
 * button's change and is not passed on.
 */
public interface CheckedChangeListener extends MaterialButtonToggleGroup.OnButtonCheckedListener {

	void onCheckedChanged(int checkedId, boolean isChecked);

	@Override
	default void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
		if (checkedId != View.NO_ID)
			onCheckedChanged(checkedId, isChecked);
	}
}
