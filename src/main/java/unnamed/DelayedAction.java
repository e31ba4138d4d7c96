/*
 * Timer task with two modes, chosen by which constructor built it: mode 0 dismisses an alert
 * dialog and notifies an overlay, and mode 1 posts a DeferredAdAction to a handler. Both modes
 * cancel the timer they were given after their work, so that timer runs no further tasks.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Handler;

import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.internal.ads.zzclx;
import com.google.android.gms.internal.ads.zzekz;
import com.google.android.gms.internal.ads.zzfvg;

import java.util.Objects;

import java.util.Timer;
import java.util.TimerTask;

public final class DelayedAction extends TimerTask {
    public final int type;
    public final Object target;
    public final Timer timer;
    public final Object owner;

    public DelayedAction(zzekz zzekz, AlertDialog alertDialog, Timer timer, zzm overlay) {
        this.type = 0;
        this.target = alertDialog;
        this.timer = timer;
        this.owner = overlay;
    }

    public DelayedAction(zzfvg zzfvg, AdSessionHolder holder, Timer timer) {
        this.type = 1;
        this.target = holder;
        this.timer = timer;
        // A null service object fails here with NullPointerException before owner is stored.
        Objects.requireNonNull(zzfvg);
        this.owner = zzfvg;
    }

    @Override
    public final void run() {
        int type = this.type;
        Timer timer = this.timer;
        Object target = this.target;
        Object owner = this.owner;
        switch (type) {
            case 0:
                {
                    ((AlertDialog) target).dismiss();
                    // The overlay check comes after the timer is cancelled, so a null overlay
                    // still leaves the timer stopped.
                    timer.cancel();
                    zzm overlay = (zzm) owner;
                    if (overlay != null) {
                        overlay.zzb();
                    }
                    return;
                }
            default:
                {
                    AdChecks.checkNotNull(((zzfvg) owner).b, "omidJsSessionService");
                    com.google.android.gms.internal.ads.z adClient = ((zzclx) ((AdSessionHolder) target).session).a;
                    // Posting runs the DeferredAdAction on the thread of this handler's looper
                    // instead of on the timer's thread.
                    Handler handler = zzs.l;
                    Objects.requireNonNull(adClient);
                    handler.post(new DeferredAdAction(adClient, 0));
                    timer.cancel();
                    return;
                }
        }
    }
}
