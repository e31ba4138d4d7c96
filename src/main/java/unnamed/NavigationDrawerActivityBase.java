/*
 * Activity base that holds a drawer layout, left and right drawer helpers, and the last selected
 * menu item. Its slide hook only logs the drawer position and offset at verbose level, and only
 * when debug flags are on.
 */
package unnamed;

import android.util.Log;
import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;

import it.selvitia.util.appcompat.NavigationDrawerActivity$NavigationDrawerPosition;

public abstract class NavigationDrawerActivityBase extends InsetsActivity {
    public DrawerLayout drawerLayout;
    public MenuItem lastSelectedItem;
    public DrawerHelper leftDrawer;
    public DrawerHelper rightDrawer;

    public final void onDrawerSlide(NavigationDrawerActivity$NavigationDrawerPosition position, float f) {
        if (DebugFlags.enabled) {
            String str = tag;
            String str2 = "onDrawerSlide " + position + " offset=" + f;
            Log.v(str, str2);
        }
    }
}
