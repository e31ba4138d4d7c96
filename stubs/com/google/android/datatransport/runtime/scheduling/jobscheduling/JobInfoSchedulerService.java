// Stand-in for com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService (Google datatransport class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class JobInfoSchedulerService {
    public static int a;
    public void jobFinished(android.app.job.JobParameters a0, boolean a1) {}
}
