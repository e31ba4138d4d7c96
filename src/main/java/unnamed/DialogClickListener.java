/*
 * Dialog click listener whose which value, fixed at construction, picks one of two branches. Both
 * call adLoader.f.c with adLoader.g and report "dialog_action" = "dismiss" through A5. Both then
 * call zzb on the listener when one was given. Case 0 reports under the event name "dialog_click",
 * and every other value reports with an empty name.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.gms.internal.ads.zzekz;

import java.util.HashMap;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public final zzekz adLoader;
    public final zzm listener;

    public DialogClickListener(zzekz adLoader, zzm listener, int which) {
        this.which = which;
        this.adLoader = adLoader;
        this.listener = listener;
    }

    /**
     * The clicked button argument is ignored; only the stored which value decides the branch.
     */
    @Override
    public final void onClick(DialogInterface dialog, int button) {
        switch (this.which) {
            case 0: {
                zzekz adLoader = this.adLoader;
                adLoader.f.c(adLoader.g);
                HashMap eventMap = new HashMap<>();
                eventMap.put("dialog_action", "dismiss");
                adLoader.A5(adLoader.g, "dialog_click", eventMap);
                // listener may be null, in which case only the event is reported.
                if (listener != null) {
                    listener.zzb();
                }
                break;
            }
            default: {
                zzekz adActivity = this.adLoader;
                adActivity.f.c(adActivity.g);
                HashMap eventMap = new HashMap<>();
                eventMap.put("dialog_action", "dismiss");
                adActivity.A5(adActivity.g, "", eventMap);
                if (listener != null) {
                    listener.zzb();
                }
            }
        }
    }
}
