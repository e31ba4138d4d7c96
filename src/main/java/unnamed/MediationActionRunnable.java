/*
 * When run, calls one of three static actions on the mediation handler with the stored activity.
 * Actions 0 and 1 each pick their own method, and any other value picks the third.
 */
package unnamed;

import android.app.Activity;

public final class MediationActionRunnable implements Runnable {
    public final int action;
    public final com.applovin.impl.mediation.h handler;
    public final Activity activity;

    public MediationActionRunnable(com.applovin.impl.mediation.h handler, Activity activity, int action) {
        this.action = action;
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The action is fixed at construction, so each instance performs the same call on every
        // run.
        switch (action) {
            case 0:
                com.applovin.impl.mediation.h.c(handler, activity);
                break;
            case 1:
                com.applovin.impl.mediation.h.d(handler, activity);
                break;
            default:
                com.applovin.impl.mediation.h.o(handler, activity);
                break;
        }
    }
}
