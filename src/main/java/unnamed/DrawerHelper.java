package unnamed;

import android.view.MenuItem;
import android.view.View;

import com.google.android.material.navigation.NavigationView;

/**
 * One drawer of a NavigationDrawerActivityBase: its navigation view and its side (a Gravity
 * value, START or END) in the activity's DrawerLayout.
 */
public final class DrawerHelper {

    public final NavigationDrawerActivityBase activity;
    public final View navigationView;
    /**
     * The drawer child of the DrawerLayout: the navigation view itself.
     */
    public final View drawerView;
    public final int gravity;

    public DrawerHelper(NavigationDrawerActivityBase activity, NavigationView navigationView, int gravity) {
        this.activity = activity;
        this.navigationView = navigationView;
        this.drawerView = navigationView;
        this.gravity = gravity;
    }

    public final MenuItem findMenuItem(int id) {
        return ((NavigationView) navigationView).getMenu().findItem(id);
    }

    /**
     * Opens the drawer when closed, closes it when open.
     */
    public final void toggle() {
        if (activity.drawerLayout.isDrawerOpen(drawerView))
            activity.drawerLayout.closeDrawer(drawerView);
        else
            activity.drawerLayout.openDrawer(drawerView);
    }

    /**
     * Closes the drawer; animate tells whether it slides out or goes at once.
     */
    public final void close(boolean animate) {
        activity.drawerLayout.closeDrawer(drawerView, animate);
    }
}
