/** Stand-in: AndroidX/Material internals: a text editor view that can receive content committed by a keyboard. */
package unnamed;

/**
 * A text editor view that can receive content committed by a keyboard.
 */
public interface EditorView {
}
