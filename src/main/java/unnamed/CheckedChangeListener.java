package unnamed;

import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Told when a button of a toggle group is checked or unchecked.
 */
public interface CheckedChangeListener extends MaterialButtonToggleGroup.OnButtonCheckedListener {

	void onCheckedChanged(int checkedId, boolean isChecked);

	@Override
	default void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
		onCheckedChanged(checkedId, isChecked);
	}
}
