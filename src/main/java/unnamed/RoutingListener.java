/*
 * Forwards audio routing changes to the owner as a RoutingTask of kind 23 run on zzdi's executor,
 * and does nothing while the owner has no callback.
 */
package unnamed;

import android.media.AudioRouting;

import com.google.android.gms.internal.ads.zzdi;

public final class RoutingListener implements AudioRouting.OnRoutingChangedListener {
    public final AudioRoutingHost owner;

    public RoutingListener(AudioRoutingHost owner) {
        this.owner = owner;
    }

    public final void onRoutingChanged(AudioRouting routing) {
        if (this.owner.callback == null) return;
        zzdi.a().execute(new RoutingTask(this.owner, 23, routing));
    }
}
