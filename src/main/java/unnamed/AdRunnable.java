/*
 * Runnable that stores an a2 instance, ad metadata and an action code so that one of two static a2
 * calls runs on whatever thread executes it.
 */
package unnamed;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.a2;

public final class AdRunnable implements Runnable {
    public final AdMetaInfo metaInfo;
    public final a2 adManager;
    public final int action;

    public AdRunnable(a2 adManager, AdMetaInfo metaInfo, int action) {
        this.action = action;
        this.adManager = adManager;
        this.metaInfo = metaInfo;
    }


    @Override
    public final void run() {
        int action = this.action;
        AdMetaInfo metaInfo = this.metaInfo;
        a2 adManager = this.adManager;
        // Action 0 calls b; every other value, negatives included, calls a.
        switch (action) {
            case 0:
                a2.b(adManager, metaInfo);
                break;
            default:
                a2.a(adManager, metaInfo);
                break;
        }

    }
}
