/*
 * Runs one of two deferred actions on a SearchView, chosen by actionType. Type 0 calls t() on the
 * view. Any other value clears the cursor of its P listener when that listener is a
 * SuggestionCursorAdapter, and otherwise does nothing.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

public final class SearchViewRunnable implements Runnable {
    public final int actionType;
    public final SearchView searchView;

    public SearchViewRunnable(SearchView searchView, int actionType) {
        this.actionType = actionType;
        this.searchView = searchView;
    }

    @Override
    public final void run() {
        int actionType = this.actionType;
        SearchView searchView = this.searchView;
        switch (actionType) {
            case 0:
                searchView.t();
                return;
            default:
                SearchViewListener listener = searchView.P;
                if (listener instanceof SuggestionCursorAdapter) {
                    listener.changeCursor(null);
                    return;
                }
                return;
        }
    }
}
