/*
 * Routes a dialog cancel event to one of several targets, picked by the kind given at
 * construction. Each kind casts the stored object to a different type and cancels it. A target of
 * the wrong type fails with ClassCastException.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.gms.ads.internal.util.zzat;

public final class CancelDispatcher implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object target;

    public CancelDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int i = kind;
        Object obj = target;
        switch (i) {
            case 0:
                // The fragment is notified only if it has a dialog; otherwise the cancel is
                // ignored.
                DialogFragment dialogFragment = (DialogFragment) obj;
                Dialog dialog = dialogFragment.mDialog;
                if (dialog != null) {
                    dialogFragment.onCancel(dialog);
                    return;
                }
                return;
            case 1:
                ((zzat) obj).b();
                return;
            case 2:
                ((JsResult) obj).cancel();
                return;
            case 3:
                ((JsPromptResult) obj).cancel();
                return;
            default:
                // Any kind above 3 lands here, and a null target is silently ignored.
                zzm zzm = (zzm) obj;
                if (zzm != null) {
                    zzm.zzb();
                    return;
                }
                return;
        }
    }
}
