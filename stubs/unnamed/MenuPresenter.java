/** Stand-in: AndroidX/Material internals: menu callback of an action menu: told when an item is picked and when the menu changes mode. */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Menu callback of an action menu: told when an item is picked and when the menu changes mode.
 */
public interface MenuPresenter {

    boolean onMenuItemClick(MenuBuilder menu, MenuItem item);

    void updateMenu(MenuBuilder menu);
}
