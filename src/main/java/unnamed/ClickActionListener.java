/*
 * A single dialog click listener whose action is chosen by kind and applied to target, which each
 * branch casts to the type it needs. Kinds 0 to 4 have their own branches, and any other value
 * falls through to cancelling a JsPromptResult, so kind and the target's type must be set as a
 * pair.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.JsPromptResult;

import androidx.preference.ListPreferenceDialogFragmentCompat;

import com.google.android.gms.ads.internal.util.zzat;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzbyk;

import java.util.concurrent.atomic.AtomicInteger;

public final class ClickActionListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The host is not kept. This form always selects kind 3, with the context as the target.
     */
    public ClickActionListener(DialogHost host, Context context) {
        this.kind = 3;
        this.target = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Records the clicked index in w0, sets v0 to -1 and dismisses the dialog.
                ListPreferenceDialogFragmentCompat listPreferenceDialogFragmentCompat = (ListPreferenceDialogFragmentCompat) target;
                listPreferenceDialogFragmentCompat.w0 = which;
                listPreferenceDialogFragmentCompat.v0 = -1;
                dialogInterface.dismiss();
                return;
            case 1:
                ((AtomicInteger) target).set(which);
                return;
            case 2:
                ((zzat) target).b();
                return;
            case 3:
                Context context = (Context) target;
                zzs adUtil = zzt.C.c;
                // Hands the context and the parsed support page address to zzs.t.
                zzs.t(context, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                return;
            case 4:
                ((zzbyk) target).b("User canceled the download.");
                return;
            default:
                ((JsPromptResult) target).cancel();
                return;
        }
    }

    public ClickActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
