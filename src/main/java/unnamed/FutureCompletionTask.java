/*
 * Passes a future's outcome to the owner when run, but only while the owner's a field still refers
 * to this task. The value obtained through zzhay.i is handed to K. If K returns true, zzhay.p is
 * called on the owner.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhay;
import com.google.common.util.concurrent.ListenableFuture;

public final class FutureCompletionTask implements Runnable {
    public final ListenableFuture future;
    public final zzhay owner;

    public FutureCompletionTask(zzhay owner, ListenableFuture future) {
        this.owner = owner;
        this.future = future;
    }

    @Override
    public final void run() {
        // When the owner's a field refers to some other object, the run does nothing.
        if (this.owner.a == this) {
            ListenableFuture input = this.future;
            zzhay owner = this.owner;
            Object futureValue = zzhay.i(input);
            if (com.google.android.gms.internal.ads.m1.g.K(owner, this, futureValue)) {
                zzhay.p(this.owner, false);
            }
        }
    }
}
