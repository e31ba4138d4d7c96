/** Stand-in: Firebase internals: the Firebase sessions component, looked up from the app's components. */
package unnamed;

/**
 * The Firebase sessions component, looked up from the app's components.
 */
public interface SessionsComponent {
}
