/** Stand-in: AndroidX/Material internals: the menu item click listener a toolbar was given by its owner. */
package unnamed;

/**
 * The menu item click listener a toolbar was given by its owner.
 */
public interface MenuPresenterRef {
}
