package unnamed;

import android.app.Activity;

import com.google.android.material.snackbar.Snackbar;

/**
 * When the Undo bar goes away the options menu is refreshed, as the list may have changed.
 */
public final class UndoDismissCallback extends Snackbar.Callback {
    public final Activity activity;
    public final Snackbar bar;

    public UndoDismissCallback(Activity activity, Snackbar bar) {
        this.activity = activity;
        this.bar = bar;
    }

    @Override
    public final void onDismissed(Snackbar transientBottomBar, int event) {
        activity.invalidateOptionsMenu();
    }
}
