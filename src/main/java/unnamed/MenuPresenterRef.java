package unnamed;

/**
 * The menu item click listener a toolbar was given by its owner.
 */
public interface MenuPresenterRef {
}
