package unnamed;

import android.widget.CompoundButton;

/**
 * Binds a switch or check box to an {@link ActiveStateListener}. When userOnly is set, only the
 * user's changes reach the listener; changes made through {@link #setChecked} do not.
 */
public class ToggleSliderBinding implements SettingControl, CompoundButton.OnCheckedChangeListener {

	public final CompoundButton button;
	public final boolean userOnly;
	public final ActiveStateListener listener;
	public boolean settingFromCode;

	public ToggleSliderBinding(CompoundButton button, boolean userOnly, ActiveStateListener listener) {
		this.button = button;
		this.userOnly = userOnly;
		this.listener = listener;
		button.setOnCheckedChangeListener(this);
	}

	public final void setChecked(boolean checked) {
		settingFromCode = true;
		try {
			button.setChecked(checked);
		} finally {
			settingFromCode = false;
		}
	}

	@Override
	public final void setEnabled(boolean enabled) {
		button.setEnabled(enabled);
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
		if (listener != null && !(userOnly && settingFromCode)) {
			listener.setActive(checked);
		}
	}
}
