/*
 * Holds a rate policy and a single-thread executor whose bounded queue has capacity maxRate, and
 * sends crash reports through a transport. computeLevel keeps a level between 0 and 100 that rises
 * by one per elapsed interval while the queue is full and falls by one per interval otherwise.
 * sendReport logs each report and sends it at highest priority, passing the task source and an
 * early-send flag to the callback.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.datatransport.Priority;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ReportUploadQueue {
    public int level;
    public long lastUpdateMillis;
    public final double maxRate;
    public final double minRate;
    public final long intervalMillis;
    public final ReportTransport transport;
    public final ReportCounter counter;
    public final long startTimeMillis;
    public final int queueCapacity;
    public final ArrayBlockingQueue queue;
    public final ThreadPoolExecutor executor;

    public ReportUploadQueue(ReportTransport reportTransport, WindowedPolicy windowedPolicy, ReportCounter reportCounter) {
        this.maxRate = windowedPolicy.maxRate;
        this.minRate = windowedPolicy.minRate;
        this.intervalMillis = windowedPolicy.intervalSeconds * 1000L;
        this.transport = reportTransport;
        this.counter = reportCounter;
        this.startTimeMillis = SystemClock.elapsedRealtime();
        // Capacity is maxRate truncated, e.g. 60.9 gives 60; with one worker thread, tasks beyond
        // the running one wait in this queue.
        int i = (int) this.maxRate;
        this.queueCapacity = i;
        this.queue = new ArrayBlockingQueue(i);
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, this.queue);
        this.level = 0;
        this.lastUpdateMillis = 0L;
    }

    public final int computeLevel() {
        // The first call only starts the clock, so it counts zero elapsed intervals.
        if (this.lastUpdateMillis == 0) {
            this.lastUpdateMillis = System.currentTimeMillis();
        }
        // Example with a 60000 ms interval: 150000 ms since the last change is 2 intervals, so
        // level 5 becomes 7 with a full queue and 3 otherwise. The timestamp resets only when the
        // level changes, so partial intervals keep adding up while it does not.
        int elapsedIntervals = (int) ((System.currentTimeMillis() - this.lastUpdateMillis) / this.intervalMillis);
        int iMin = this.queue.size() == this.queueCapacity ? Math.min(100, this.level + elapsedIntervals) : Math.max(0, this.level - elapsedIntervals);
        if (this.level != iMin) {
            this.level = iMin;
            this.lastUpdateMillis = System.currentTimeMillis();
        }
        return iMin;
    }

    public final void sendReport(final ReportPacket reportPacket, final TaskCompletionSource taskCompletionSource) {
        String message = "Sending report through Google DataTransport: " + reportPacket.reportId;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
        // Reports sent within 2000 ms of construction are flagged as early to the callback.
        final int i = SystemClock.elapsedRealtime() - this.startTimeMillis < 2000 ? 1 : 0;
        this.transport.send(new TransportEvent(reportPacket.report, Priority.HIGHEST), new SendCallback(this, taskCompletionSource, i != 0, reportPacket));
    }
}
