package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

/**
 * Button listener of a generic alert dialog: the button's Serializable result is put in the result
 * bundle under the dialog's tag and delivered as the fragment result with that tag as key.
 * button is 0 for positive, 1 for negative and 2 for neutral.
 */
public final class ResultClickListener implements DialogInterface.OnClickListener {

    public final Fragment fragment;
    public final Bundle bundle;
    public final String tag;
    public final Serializable result;
    public final int button;

    public ResultClickListener(Fragment fragment, Bundle bundle, String tag, Serializable result, int button) {
        this.fragment = fragment;
        this.bundle = bundle;
        this.tag = tag;
        this.result = result;
        this.button = button;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        bundle.putSerializable(tag, result);
        fragment.getParentFragmentManager().setFragmentResult(tag, bundle);
    }
}
