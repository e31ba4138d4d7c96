/*
 * Broadcast receiver whose behavior depends on kind. Kind 0 records the HDMI audio plug state in
 * the static zzfwr.a. Any other kind clears the zzl fields c and d while holding the zzl.b lock
 * and logs that they are out of date. It then calls zzd.a with the context after releasing the
 * lock.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.internal.util.client.zzl;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzd;
import com.google.android.gms.internal.ads.zzfwr;

public final class SystemEventReceiver extends BroadcastReceiver {
    public final int kind;

    public SystemEventReceiver(int i) {
        this.kind = i;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                if (intent.getAction() == "android.media.action.HDMI_AUDIO_PLUG") {
                    int intExtra = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", -1);
                    // State 0 stores 1 and state 1 stores 2. The default of -1, used when the
                    // extra is missing, and any other value leave zzfwr.a unchanged.
                    if (intExtra == 0) {
                        zzfwr.a = 1;
                    } else if (intExtra == 1) {
                        zzfwr.a = 2;
                    }
                }
                return;
            default:
                synchronized (zzl.b) {
                    zzl.c = false;
                    zzl.d = false;
                    zzo.f("Ad debug logging enablement is out of date.");
                }
                zzd.a(context);
                return;
        }
    }
}
