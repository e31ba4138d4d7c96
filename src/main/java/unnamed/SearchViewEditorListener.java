/*
 * On any editor action, whatever the action id or key event, calls the search view's q() and
 * returns true, which marks the action as handled.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

public final class SearchViewEditorListener implements TextView.OnEditorActionListener {
   public final SearchView searchView;

   public SearchViewEditorListener(SearchView searchView) {
      this.searchView = searchView;
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      this.searchView.q();
      return true;
   }
}
