/** Stand-in: AndroidX/Material internals: told when an item of a menu is clicked and when the menu changes. */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Told when an item of a menu is clicked and when the menu changes.
 */
public interface MenuBuilderCallback {

    boolean onMenuItemClick(MenuBuilder menu, MenuItem menuItem);

    void onMenuUpdate(MenuBuilder menu);
}
