package unnamed;

import android.os.Bundle;

import it.selvitia.util.appcompat.XAppCompatDialogFragment;

/**
 * Shows a dialog fragment with its arguments and tag on the activity's fragment manager; queued by
 * showDialogWhenReady while the activity state is saved.
 */
public final class PendingDialogShow implements ActivityAction {

    public final XAppCompatDialogFragment fragment;
    public final Bundle args;
    public final String tag;

    public PendingDialogShow(XAppCompatDialogFragment fragment, Bundle args, String tag) {
        this.fragment = fragment;
        this.args = args;
        this.tag = tag;
    }

    public final void show(InsetsActivity activity) {
        fragment.setArguments(args);
        fragment.show(activity.getSupportFragmentManager(), tag);
    }

    @Override
    public final void onResult(InsetsActivity activity) {
        show(activity);
    }
}
