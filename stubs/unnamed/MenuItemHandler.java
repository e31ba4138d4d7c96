/** Stand-in: AndroidX/Material internals: a registered handler of menu item clicks; true when it took the click. */
package unnamed;

import android.view.MenuItem;

/**
 * A registered handler of menu item clicks; true when it took the click.
 */
public interface MenuItemHandler {

    boolean onMenuItemSelected(MenuItem item);
}
