/*
 * Runs one of three static m operations on the stored manager: mode 0 calls c, mode 1 calls a, and
 * any other mode calls e.
 */
package unnamed;

public final class ManagerTaskRunnable implements Runnable {
    public final int mode;
    public final com.applovin.impl.sdk.m manager;

    public ManagerTaskRunnable(com.applovin.impl.sdk.m manager, int i) {
        this.mode = i;
        this.manager = manager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                com.applovin.impl.sdk.m.c(this.manager);
                return;
            case 1:
                com.applovin.impl.sdk.m.a(this.manager);
                return;
            default:
                com.applovin.impl.sdk.m.e(this.manager);
                return;
        }
    }
}
