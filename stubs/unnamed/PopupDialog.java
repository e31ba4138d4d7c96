/** Stand-in: AndroidX/Material internals: a popup that is closed when the screen turns off. */
package unnamed;

/**
 * A popup that is closed when the screen turns off.
 */
public interface PopupDialog {
    void dismiss();
}
