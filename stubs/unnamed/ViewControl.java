/** Stand-in: AndroidX/Material internals: a control that can be shown or hidden as well as enabled and disabled. */
package unnamed;

/**
 * A control that can be shown or hidden as well as enabled and disabled.
 */
public interface ViewControl extends SettingControl {

	/** Sets the visibility of the control's view (View.VISIBLE, INVISIBLE or GONE). */
	void setVisibility2(int visibility);
}
