/*
 * Decides the fate of queued video frames. renderFrames peeks at the oldest queued timestamp in
 * the FrameSyncController and asks RendererCounters for an action. It then releases the frame
 * (publishing any new size as the output format and notifying listeners), drops it (notifying
 * listeners), or leaves it queued. The constructor takes the ticker, counters and time source from
 * the builder, and registers its own dispatcher in listeners. Every notification goes through each
 * dispatcher's executor, so listeners may run on another thread.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.util.Pair;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Renders the queued video frames and notifies the registered listeners.
 */
public final class VideoSinkManager {
    public static final SerialExecutor DEFAULT_HANDLER = new SerialExecutor(1);
    public androidx.media3.common.b videoFormat;
    public ChainedListener frameProcessor;
    public Handler2 syncState;
    public Pair pendingPair;
    public int state;
    public final ListenerDispatcher dispatcher;
    public final Ticker timer;
    public final RendererCounters frameTracker;
    public final FrameSyncController syncController;
    public final TimeSource timeSource;
    public final CopyOnWriteArraySet listeners;
    public int eventCount;

    public VideoSinkManager(BillingConnection builder) {
        Context context = (Context) builder.context;
        this.dispatcher = new ListenerDispatcher(this, context);
        this.timer = (Ticker) builder.ticker;
        this.frameTracker = (RendererCounters) builder.releaseControl;
        // The counters read time from the same ticker as this manager.
        frameTracker.ticker = this.timer;
        syncController = new FrameSyncController(new RouteHandler(this), this.frameTracker);
        TimeSource timeSource = (TimeSource) builder.timeSource;
        Checks.checkNotNull(timeSource);
        this.timeSource = timeSource;
        this.listeners = new CopyOnWriteArraySet();
        this.eventCount = 0;
        // The manager's own dispatcher is added here, so the notification loops in renderFrames
        // reach it along with any later listeners.
        listeners.add(dispatcher);
    }

    /**
     * Renders the pending frames for the given positions.
     *
     * @param positionUs         The playback position.
     * @param elapsedRealtimeUs  The elapsed realtime.
     */
    public final void renderFrames(long positionUs, long elapsedRealtimeUs) {
        // Work is done only while state is 0; any other state makes the call a no-op.
        if (this.state == 0) {
            FrameSyncController controller = this.syncController;
            VideoSinkManager owner = (VideoSinkManager) controller.callback.owner;
            RendererCounters tracker = controller.releaseControl;
            LongQueue frames = controller.timestamps;

            int count = frames.size;
            if (count == 0) {
                return;
            }
            if (count != 0) {
                // Peeks at the head timestamp without removing it; the frame leaves the queue only
                // when it is released or dropped below.
                long frameTime = ((long[]) frames.values)[frames.head];
                // An offset queued for this timestamp that differs from the current one is
                // adopted, and the counters are moved to state 2 before computeAction. The
                // decision therefore uses the new stream offset.
                Long boxedTime = (Long) controller.pendingOffsets.pollAt(frameTime);
                if (boxedTime != null && boxedTime.longValue() != controller.streamOffset) {
                    controller.streamOffset = boxedTime;
                    tracker.updateState(2);
                }
                // Results 0 and 1 release the frame, 2 to 4 drop it, 5 keeps it queued, and any
                // other value is passed to Failures.raise.
                int result = tracker.computeAction(frameTime, positionUs, elapsedRealtimeUs, controller.streamOffset, false, controller.releaseInfo);
                int changed = 1;
                if (result == 0 || result == 1) {
                    controller.lastTimestamp = frameTime;
                    long presentationTime = frames.remove();
                    FrameSize newSize = (FrameSize) controller.pendingSizes.pollAt(presentationTime);
                    // A size event is sent only for a known size that differs from the last one;
                    // for example, two consecutive 1920x1080 frames produce one event.
                    if (newSize != null && !newSize.equals(FrameSize.UNKNOWN) && !newSize.equals(controller.lastSize)) {
                        controller.lastSize = newSize;
                        FormatBuilder formatBuilder = new FormatBuilder();
                        formatBuilder.width = newSize.width;
                        formatBuilder.height = newSize.height;
                        formatBuilder.sampleMimeType = MimeTypeUtil.normalize("video/raw");
                        owner.videoFormat = new androidx.media3.common.b(formatBuilder);
                        for (ListenerDispatcher proxy : (CopyOnWriteArraySet<ListenerDispatcher>) owner.listeners) {
                            VideoSinkEventListener target = proxy.listener;
                            proxy.executor.execute(new ListenerEvent(proxy, target, newSize));
                        }
                    }
                    // changed becomes 0 when the counters were already in state 3. Event 2 is
                    // therefore sent only on the transition into state 3, and only while
                    // pendingPair is set.
                    if (tracker.state == 3) {
                        changed = 0;
                    }
                    tracker.state = 3;
                    tracker.ticker.getClass();
                    // Records the release time in microseconds, taken from elapsedRealtime.
                    tracker.lastUpdateTimeUs = Util2.msToUs(SystemClock.elapsedRealtime());
                    if (changed != 0 && owner.pendingPair != null) {
                        for (ListenerDispatcher proxy : (CopyOnWriteArraySet<ListenerDispatcher>) owner.listeners) {
                            VideoSinkEventListener target = proxy.listener;
                            proxy.executor.execute(new ListenerEvent(proxy, target, 2));
                        }
                    }
                    if (owner.frameProcessor != null) {
                        if (owner.videoFormat == null) {
                            FormatBuilder formatBuilder = new FormatBuilder();
                            new androidx.media3.common.b(formatBuilder);
                        }
                        ChainedListener processor = owner.frameProcessor;
                        owner.timer.getClass();
                        System.nanoTime();
                        processor.renderFrame();
                    }
                    return;
                }
                if (result == 2 || result == 3 || result == 4) {
                    controller.lastTimestamp = frameTime;
                    // A dropped frame is removed without rendering, and each listener is sent
                    // event 1.
                    frames.remove();
                    for (ListenerDispatcher proxy : (CopyOnWriteArraySet<ListenerDispatcher>) owner.listeners) {
                        VideoSinkEventListener target = proxy.listener;
                        proxy.executor.execute(new ListenerEvent(proxy, target, 1));
                    }
                    return;
                }
                // Result 5 leaves the frame at the head of the queue, so a later call evaluates it
                // again.
                if (result != 5) {
                    Failures.raise(String.valueOf(result));
                    return;
                }
                return;
            }
            Errors.raise();
            return;
        }
    }
}
