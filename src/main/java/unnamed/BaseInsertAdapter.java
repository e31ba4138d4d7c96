package unnamed;

import android.view.Menu;
import android.view.MenuItem;

/**
 * Menu item helpers; an id missing from the menu is ignored.
 */
public final class BaseInsertAdapter {

    private BaseInsertAdapter() {
    }

    public static void setMenuItemVisible(Menu menu, int id, boolean visible) {
        MenuItem item = menu.findItem(id);
        if (item != null)
            item.setVisible(visible);
    }

    public static void setItemEnabled(Menu menu, int id, boolean enabled) {
        MenuItem item = menu.findItem(id);
        if (item != null)
            item.setEnabled(enabled);
    }
}
