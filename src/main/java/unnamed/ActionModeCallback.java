/*
 * Redeclares the four appcompat ActionMode.Callback methods for creating, preparing, clicking
 * items in and destroying an action mode.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;

public interface ActionModeCallback extends ActionMode.Callback {
  boolean onActionItemClicked(ActionMode mode, MenuItem item);
  void onDestroyActionMode(ActionMode mode);
  boolean onCreateActionMode(ActionMode mode, Menu menu);
  boolean onPrepareActionMode(ActionMode mode, Menu menu);
}
