/*
 * Runnable that stores a client, a flag and a time, and when run calls Z(time, flag) on the
 * client's field a.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzclm;

public final class DeferredCall implements Runnable {
    public final boolean flag;
    public final long time;
    public final zzclm target;
    public final int kind;

    public DeferredCall(zzclm client, boolean z, long j, int i) {
        this.kind = i;
        this.target = client;
        this.flag = z;
        this.time = j;
    }

    @Override
    public final void run() {
        // All three branches, default included, make the same call, so kind does not change what
        // runs.
        switch (this.kind) {
            case 0:
                this.target.a.Z(this.time, this.flag);
                return;
            case 1:
                this.target.a.Z(this.time, this.flag);
                return;
            default:
                this.target.a.Z(this.time, this.flag);
                return;
        }
    }
}
