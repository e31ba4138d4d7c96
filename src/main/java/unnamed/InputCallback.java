package unnamed;

/**
 * Called when a control is pressed. Implementations override one of the forms below: onInput
 * with the source, or applyCurrentPatch, onEvent or f with the pressed control.
 */
public interface InputCallback {

	default void onInput(InputSource source) {
		applyCurrentPatch((DialogInterface2) source);
	}

	default void applyCurrentPatch(DialogInterface2 control) {
		onEvent(control);
	}

	default void onEvent(DialogInterface2 control) {
		f(control);
	}

	default void f(DialogInterface2 control) {
	}
}
