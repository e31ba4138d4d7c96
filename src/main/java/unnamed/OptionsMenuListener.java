package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

/**
 * Provides items to an options menu of its host and handles them, for as long as its lifecycle
 * owner is alive (the role of a MenuProvider).
 */
public interface OptionsMenuListener {
    void onCreateMenu(Menu menu, MenuInflater inflater);

    void onPrepareMenu(Menu menu);

    boolean onMenuItemSelected(MenuItem item);

    void onMenuDestroyed(Menu menu);
}
