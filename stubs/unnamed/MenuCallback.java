/** Stand-in: AndroidX/Material internals: told when a toolbar menu opens and when it closes. */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Told when a toolbar menu opens and when it closes.
 */
public interface MenuCallback {
    void closeMenu(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onMenuOpened(MenuBuilder menu);
}
