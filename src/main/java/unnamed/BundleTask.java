/*
 * Runnable that passes a stored Bundle to the stub's callback when run, and kind 0 calls
 * onMessageChannelReady.
 */
package unnamed;

import android.os.Bundle;

public final class BundleTask implements Runnable {
    public final ExtraCallbackStub stub;
    public final Bundle extras;
    public final int kind;

    public BundleTask(ExtraCallbackStub extraCallbackStub, Bundle bundle, int i) {
        this.kind = i;
        this.stub = extraCallbackStub;
        this.extras = bundle;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.stub.callback.onMessageChannelReady(this.extras);
                return;
            // Every kind other than 0 reaches onMinimized, not only 1.
            default:
                this.stub.callback.onMinimized(this.extras);
                return;
        }
    }
}
