package unnamed;

import android.view.Menu;
import android.view.MenuItem;

/**
 * Menu helpers.
 */
public final class MenuUtils {

    private MenuUtils() {
    }

    /**
     * Shows or hides the item with the id; does nothing when the menu has no such item.
     */
    public static void setMenuItemVisible(Menu menu, int itemId, boolean visible) {
        MenuItem item = menu.findItem(itemId);
        if (item != null) {
            item.setVisible(visible);
        }
    }
}
