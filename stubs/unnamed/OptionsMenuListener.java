/** Stand-in: AndroidX/Material internals: a MenuProvider: provides items to an options menu of its host and handles them, for as long as its lifecycle owner is alive. */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

/**
 * A MenuProvider: provides items to an options menu of its host and handles them, for as long as
 * its lifecycle owner is alive.
 */
public interface OptionsMenuListener extends MenuProvider {
    @Override
    void onCreateMenu(Menu menu, MenuInflater inflater);

    @Override
    void onPrepareMenu(Menu menu);

    @Override
    boolean onMenuItemSelected(MenuItem item);
}
