/*
 * Passes an activity callback to one of two debugger helpers chosen by the mode. Mode 0 treats the
 * activity as an ad unit detail screen, and any other mode treats it as a waterfalls list screen.
 * Both helpers also receive the stored manager and sdk.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;

public final class DebuggerActivityCallback implements com.applovin.impl.d.b {
    public final int mode;
    public final com.applovin.impl.n manager;
    public final com.applovin.impl.sdk.l sdk;

    public DebuggerActivityCallback(com.applovin.impl.n manager, com.applovin.impl.sdk.l sdk, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.sdk = sdk;
    }

    @Override
    public final void a(Activity activity) {
        switch (mode) {
            case 0:
                // The cast throws if the activity is not the screen type this mode expects.
                com.applovin.impl.q.c(manager, sdk, (MaxDebuggerAdUnitDetailActivity) activity);
                break;
            default:
                com.applovin.impl.q.b(manager, sdk, (MaxDebuggerAdUnitWaterfallsListActivity) activity);
                break;
        }
    }
}
