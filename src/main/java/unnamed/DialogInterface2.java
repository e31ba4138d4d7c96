package unnamed;

/**
 * A small control (an icon button or a dialog step button) whose presses reach an
 * {@link InputCallback}.
 */
public interface DialogInterface2 extends InputSource {

	void setVisibility(int visibility);

	DialogInterface2 setListener(InputCallback listener);

	void setEnabled(boolean enabled);

	void setSelected(boolean selected);
}
