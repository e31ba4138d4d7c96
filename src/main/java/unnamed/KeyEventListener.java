package unnamed;

import android.view.KeyEvent;

/**
 * Listener for key events.
 */
public interface KeyEventListener {

	/**
	 * Handles a key event and returns whether it was handled.
	 */
	boolean onKeyEvent(KeyEvent event);
}
