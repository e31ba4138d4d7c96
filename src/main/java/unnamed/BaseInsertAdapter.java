package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import it.selvitia.midi.R;

/**
 * Menu item helpers; an id missing from the menu is ignored.
 */
public final class BaseInsertAdapter {

    private BaseInsertAdapter() {
    }

    /**
     * The image shown in an ad slot in place of its ad, indexed by the slot's id (R.integer.ads_banner_id,
     * R.integer.ads_medium_id).
     */
    public static final int[] codes = { R.drawable.ads_banner_image, R.drawable.ads_medium_image };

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
