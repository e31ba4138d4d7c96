package unnamed;

/**
 * A control of a drawer panel that can be enabled and disabled.
 */
public interface SettingControl {

	void setEnabled(boolean enabled);
}
