// Stand-in for com.google.android.gms.internal.ads.zzhcp (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzhcp implements java.util.concurrent.Executor {
    /** Runs the task on the calling thread. */
    public void execute(Runnable command) {command.run();}
}
