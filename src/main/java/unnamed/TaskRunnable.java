/*
 * Runs one deferred job, chosen by kind, an int fixed at construction, against target. Each branch
 * casts target to the type its kind expects, so pairing a kind with a target of another type fails
 * with ClassCastException. Kinds 0 to 28 each have their own branch, and any other value falls to
 * the default branch. Kinds 3 and 18 repost this same instance with postOnAnimation, so one object
 * drives a per-frame loop until its stop condition holds. Kinds 6, 11, 14, 20 and 28 hand off to
 * private helpers, and several branches lock the target or one of its lock fields before changing
 * shared state.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.customview.widget.ViewDragHelper;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ListFragment;
import androidx.preference.EditTextPreferenceDialogFragmentCompat;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.ListenableWorker;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.firestore.remote.Stream;

import java.io.IOException;
import java.net.Socket;
import java.util.Collections;
import java.util.Date;
import java.util.logging.Level;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * Stores kind and target without checking them; a mismatch only shows up when run casts
     * target.
     */
    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Resolves and starts the worker named in the input data, setting Failure or Retry into i on
     * each early exit. It gives Failure when the name is empty, when the factory returns no
     * worker, or when no WorkSpec exists for this worker's id, and it asks for Retry when
     * constraints are unmet. startWork is called only when every constraint is met, and the
     * listener added below is left to act once that future completes.
     */
    private void delegateWork() {
        ConstraintTrackingWorker trackingWorker =
                (ConstraintTrackingWorker) target;
        String delegatedClassName =
                trackingWorker.getInputData().getString(
                        "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
        // Empty covers both a missing key and an empty string, since TextUtils.isEmpty is true for
        // null.
        if (TextUtils.isEmpty(delegatedClassName)) {
            Logger3
                    .get().error(ConstraintTrackingWorker.k,
                            "No worker to delegate to.");
            trackingWorker.i.set(new ListenableWorker.Result.Failure());
            return;
        }

        trackingWorker.j =
                trackingWorker.getWorkerFactory().createWorkerWithDefaultFallback(
                        trackingWorker.getApplicationContext(),
                        delegatedClassName,
                        trackingWorker.f);

        if (trackingWorker.j == null) {
            Logger3.get().debug(ConstraintTrackingWorker.k,
                    "No worker to delegate to.");
            trackingWorker.i.set(new ListenableWorker.Result.Failure());
            return;
        }

        WorkSpec workSpec =
                WorkManagerImpl.getInstance(trackingWorker.getApplicationContext())
                        .getWorkDatabase().workSpecDao()
                        .getWorkSpec(trackingWorker.getId().toString());
        if (workSpec == null) {
            trackingWorker.i.set(new ListenableWorker.Result.Failure());
            return;
        }

        // replace must run first so the tracker knows this single spec before areAllConstraintsMet
        // is asked about the worker's id.
        WorkConstraintsTracker constraintsTracker =
                new WorkConstraintsTracker(
                        trackingWorker.getApplicationContext(),
                        trackingWorker.getTaskExecutor(),
                        trackingWorker);
        constraintsTracker.replace(Collections.singletonList(workSpec));
        if (constraintsTracker.areAllConstraintsMet(
                trackingWorker.getId().toString())) {
            Logger3.get()
                    .debug(ConstraintTrackingWorker.k, StringUtil
                            .concat("Constraints met for delegate ",
                                    delegatedClassName));

            try {
                ListenableFuture innerFuture =
                        trackingWorker.j.startWork();
                // The listener runs on the background executor once the delegate's future
                // completes.
                innerFuture.addListener(
                        new IndexedRunnable(trackingWorker,
                                innerFuture, false, 5),
                        trackingWorker.getBackgroundExecutor()
                );
            } catch (Throwable throwable) {
                Logger3 logger = Logger3.get();
                String tag =
                        ConstraintTrackingWorker.k;
                logger.debug(tag, StringUtil
                                .concat("Delegated worker ",
                                        delegatedClassName, " threw exception in startWork."),
                        throwable);
                // Flag h is read under lock g, so the choice between Retry and Failure sees a
                // value written by other code holding the same lock.
                synchronized (trackingWorker.g) {
                    if (trackingWorker.h) {
                        Logger3 logger2 = Logger3.get();
                        logger2.debug(tag,
                                "Constraints were unmet, Retrying.");
                        trackingWorker.i.set(new ListenableWorker.Result.Retry());
                    } else {
                        trackingWorker.i.set(new ListenableWorker.Result.Failure());
                    }
                }
            }
        } else {
            Logger3.get()
                    .debug(ConstraintTrackingWorker.k, StringUtil
                            .concat("Constraints not met for delegate ",
                                    delegatedClassName, ". Requesting retry."));
            trackingWorker.i.set(new ListenableWorker.Result.Retry());
        }
    }

    /**
     * Does nothing unless the cache is initialized and open. Otherwise it trims to size and then,
     * as a separate step, rebuilds the journal when one is required, resetting redundantOpCount to
     * 0 after a successful rebuild. Each step has its own try, so a failed trim sets trimFailed
     * and still lets the rebuild run. A failed rebuild sets rebuildFailed and replaces
     * journalWriter with a BufferedJournalSink over a DiscardSink. The whole sequence runs while
     * holding the cache's monitor.
     */
    private void flushBuffer() {
        synchronized (((DiskCache) target)) {
            if (!((DiskCache) target).initialized
                    || ((DiskCache) target).closed) return;
            try {
                // the callee throws IOException without declaring it
                if (false) {
                    throw (IOException) null;
                }
                ((DiskCache) target).trimToSize();
            } catch (IOException e) {
                ((DiskCache) target).trimFailed =
                        true;
            }
            try {
                if (((DiskCache) target).journalRebuildRequired()) {
                    ((DiskCache) target).rebuildJournal();
                    ((DiskCache) target).redundantOpCount =
                            0;
                }
            } catch (IOException e) {
                ((DiskCache) target).rebuildFailed =
                        true;
                ((DiskCache) target).journalWriter =
                        new BufferedJournalSink(new DiscardSink());
            }
        }
    }

    /**
     * Takes the pending value and marks the slot NOT_SET as one step under dataLock, so no writer
     * holding that lock can store a value between the read and the reset. setValue runs only after
     * the lock is released.
     */
    private void swapAndNotify() {
        Object old;
        synchronized (((LiveValue) target).dataLock) {
            old =
                    ((LiveValue) target).pendingValue;
            ((LiveValue) target).pendingValue =
                    LiveValue.NOT_SET;
        }
        ((LiveValue) target).setValue(old);
    }

    /**
     * Hands frameHandler to the executor first. Then, under lock, it raises maxConcurrentStreams
     * to Integer.MAX_VALUE before calling startPendingStreams, so that call sees the raised limit.
     */
    private void scheduleFlush() {
        ((ServiceHolder) target).executor.execute(
                ((ServiceHolder) target).frameHandler);
        synchronized (((ServiceHolder) target).lock) {
            ((ServiceHolder) target).maxConcurrentStreams =
                    Integer.MAX_VALUE;
            ((ServiceHolder) target).startPendingStreams();
        }
    }

    /**
     * Calls the dialog's scheduleShowSoftInputInner, which is package-private in the library. The
     * served preference 1.1.1 has none (it asks for the keyboard through the window's soft input
     * mode), and then nothing is done here.
     */
    private static void scheduleShowSoftInput(EditTextPreferenceDialogFragmentCompat dialog) {
        java.lang.reflect.Method method;
        try {
            method = EditTextPreferenceDialogFragmentCompat.class
                    .getDeclaredMethod("scheduleShowSoftInputInner");
        } catch (NoSuchMethodException e) {
            // A missing method ends the call quietly, with no keyboard request.
            return;
        }
        try {
            method.setAccessible(true);
            method.invoke(dialog);
        } catch (ReflectiveOperationException e) {
            // Once the method is found, access or invocation failures surface as
            // IllegalStateException with the cause kept.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                StreamBase onGoAway =
                        (StreamBase) target;
                // Only an open stream is closed, so close is not repeated; the stream moves to
                // Initial with an OK status.
                if (onGoAway.isOpen()) {
                    onGoAway.close(Stream.State.Initial,
                            ConnectionStatus.OK);
                }
                break;
            }
            case 1: {
                DeframerTask deframerTask =
                        (DeframerTask) target;
                try {
                    // Any Throwable from entering the trace, checking closed or requesting goes to
                    // onError instead of propagating out of run.
                    TraceSupport.enter();
                    io.grpc.internal.MessageDeframer deframer = deframerTask.deframer;
                    if (!deframer.isClosed()) {
                        deframer.request(1);
                    }
                } catch (Throwable throwable) {
                    deframerTask.onError(throwable);
                }
                break;
            }
            case 2: {
                SocketSink socketSink =
                        (SocketSink) target;
                ServiceHolder transport = socketSink.transport;
                // The three cleanup steps each have their own try, so a failed write still closes
                // the sink and a failed sink close still closes the socket; every IOException goes
                // to transport.onException.
                try {
                    // the callee throws IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    FrameSink sink = socketSink.sink;
                    if (sink != null) {
                        SegmentBuffer buffer = socketSink.buffer;
                        long size = buffer.size;
                        // Writes only when the buffer holds bytes, and writes all size bytes at
                        // once; an empty buffer goes straight to closing.
                        if (size > 0L) {
                            sink.write(buffer, size);
                        }
                    }
                } catch (IOException e) {
                    transport.onException(e);
                }
                try {
                    // the callee throws IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    FrameSink sink = socketSink.sink;
                    if (sink != null) {
                        sink.close();
                    }
                } catch (IOException e) {
                    transport.onException(e);
                }
                try {
                    Socket socket = socketSink.socket;
                    if (socket != null) {
                        socket.close();
                    }
                } catch (IOException e) {
                    transport.onException(e);
                }
                break;
            }
            case 3: {
                AutoScroller mouseScrollAutoScroller =
                        (AutoScroller) target;
                DropDownList hostView =
                        mouseScrollAutoScroller.targetView;
                ScrollAnimator fastScroller =
                        mouseScrollAutoScroller.scroller;
                // Nothing happens once animating is false, and this instance is then not posted
                // again, which ends the per-frame loop.
                if (mouseScrollAutoScroller.animating) {
                    // needsReset restarts the ramp: start and last update time become now, and
                    // stopTime -1 passes the stopTime <= 0 test below, so the animation keeps
                    // going until a stop time is set.
                    if (mouseScrollAutoScroller.needsReset) {
                        mouseScrollAutoScroller.needsReset = false;
                        long startTime = fastScroller.startTime =
                                AnimationUtils.currentAnimationTimeMillis();
                        fastScroller.stopTime = -1L;
                        fastScroller.lastUpdateTime = startTime;
                        fastScroller.stopValue = 0.5f;
                    }

                    // Continues while no stop time is set, or while now is still within
                    // rampDownDuration after it, and shouldAnimate agrees; otherwise animating is
                    // cleared.
                    if ((fastScroller.stopTime <= 0 || (
                            AnimationUtils
                                    .currentAnimationTimeMillis() <= fastScroller.stopTime + fastScroller.rampDownDuration)
                    ) && mouseScrollAutoScroller.shouldAnimate()) {
                        // Sends the host one synthetic ACTION_CANCEL on the first scrolling frame,
                        // so any touch gesture it is tracking ends before the list moves, then
                        // recycles the event.
                        if (mouseScrollAutoScroller.needsCancel) {
                            mouseScrollAutoScroller.needsCancel = false;
                            long eventTime = SystemClock.uptimeMillis();
                            final MotionEvent cancelEvent =
                                    MotionEvent.obtain(
                                            eventTime, eventTime,
                                            MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0
                                    );
                            hostView.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }

                        // The reset above sets lastUpdateTime from the clock; a value of 0 means
                        // no start has happened, and the frame is reported instead of scrolled.
                        if (fastScroller.lastUpdateTime != 0) {
                            long currentTime =
                                    AnimationUtils.currentAnimationTimeMillis();
                            float fractionProgress = fastScroller.getValueAt(
                                    currentTime);
                            long timeDelta = currentTime
                                            - fastScroller.lastUpdateTime;
                            fastScroller.lastUpdateTime = currentTime;
                            // Scales elapsed time by 4p - 4p², which is 0 at p = 0 and at p = 1
                            // and peaks at 1 at p = 0.5. For example, 16 ms at p = 0.5 with
                            // velocityY 2 gives 16 × 1 × 2 = 32 pixels, truncated toward zero by
                            // the int cast.
                            int newMotion =
                                    (int) (timeDelta * (fractionProgress * 4f +
                                            -4f * fractionProgress * fractionProgress)
                                            * fastScroller.velocityY);
                            mouseScrollAutoScroller.listView
                                    .scrollListBy(newMotion);
                            // Reposts this same runnable for the next animation frame.
                            hostView.postOnAnimation(this);
                        } else {
                            DevLog.report("Cannot compute scroll delta before calling start()");
                        }
                    } else {
                        mouseScrollAutoScroller.animating =
                                false;
                    }
                }
                break;
            }
            case 4: {
                SheetSettleState hide =
                        (SheetSettleState) target;
                // settlePosted is cleared first, so another settle runnable may be posted while
                // this one runs.
                hide.settlePosted = false;
                BottomSheetBehavior bottomSheetBehavior =
                        (BottomSheetBehavior) hide.behavior;
                ViewDragHelper viewDragHelper =
                        SheetSettleState.dragHelperOf(bottomSheetBehavior);
                // Settling is over when there is no drag helper or continueSettling(true) returns
                // false. The state is then forced to targetState, but only if the sheet still
                // reports STATE_SETTLING, so a state set in the meantime is not overwritten.
                if (viewDragHelper == null || !viewDragHelper.continueSettling(true)) {
                    if (bottomSheetBehavior.getState() ==
                            BottomSheetBehavior.STATE_SETTLING) {
                        SheetSettleState.setStateInternal(bottomSheetBehavior, hide.targetState);
                    }
                } else {
                    hide.continueSettlingToState(hide.targetState);
                }
                break;
            }
            case 5: {
                ConfigStreamClient onShowCallbackController =
                        (ConfigStreamClient) target;
                boolean localResourceChanged;
                // canConnect and setConnecting(true) run together under the client's monitor, so
                // code synchronized on the same client cannot act between the check and the flag.
                synchronized (onShowCallbackController) {
                    localResourceChanged =
                            onShowCallbackController.canConnect();
                    if (localResourceChanged) {
                        onShowCallbackController.setConnecting(true);
                    }
                }

                if (localResourceChanged) {
                    BackoffState previousResponse =
                            onShowCallbackController.metadata.getBackoffState();
                    long now = System.currentTimeMillis();
                    // While the stored retryAfter is still in the future, the fetch is deferred
                    // through retryLater.
                    if (new Date(now).before(previousResponse.retryAfter)) {
                        onShowCallbackController.retryLater();
                    } else {
                        com.google.firebase.installations.a firebaseInstallationServiceClient =
                                (com.google.firebase.installations.a)
                                        onShowCallbackController.installations;
                        Task installationIdTask =
                                firebaseInstallationServiceClient.f();
                        Task authTokenTask =
                                firebaseInstallationServiceClient.d();
                        // whenAllComplete resolves once both tasks finish, whether they succeed or
                        // fail, so TaskContinuation runs even when one of them failed and gets
                        // both tasks to inspect; it runs on the client's executor.
                        Task fetchConfigTask = Tasks
                                .whenAllComplete(
                                        installationIdTask,
                                        authTokenTask)
                                .continueWithTask(
                                        onShowCallbackController.executor,
                                        new TaskContinuation(
                                                onShowCallbackController,
                                                installationIdTask, authTokenTask,
                                                0));
                        // Waits for the fetch task the same way, then runs TaskCallback with it on
                        // the same executor, whether or not the fetch succeeded.
                        Tasks
                                .whenAllComplete(fetchConfigTask)
                                .continueWith(
                                        onShowCallbackController.executor,
                                        new TaskCallback(onShowCallbackController,
                                                8, fetchConfigTask));
                    }
                }
                break;
            }
            case 6: {
                delegateWork();
                break;
            }
            case 7: {
                TransitionEnd prefetch =
                        (TransitionEnd) target;
                // The view transition is ended before the callback runs, so onComplete sees the
                // container no longer treating the view as transitioning.
                prefetch.container.endViewTransition(
                        prefetch.view);
                prefetch.callback.onComplete();
                break;
            }
            case 8: {
                ClientHost endTransition =
                        (ClientHost) target;
                endTransition.controller.dispatchUpdate();
                break;
            }
            case 9: {
                PanelHost removeJsonDataSource =
                        (PanelHost) target;
                removeJsonDataSource.owner.refresh();
                break;
            }
            case 10: {
                DialogFragment
                        onDestroy =
                        (DialogFragment) target;
                // Passes the fragment's current dialog, which may be null, to its own onDismiss.
                onDestroy
                        .onDismiss(onDestroy.getDialog());
                break;
            }
            case 11: {
                flushBuffer();
                break;
            }
            case 12: {
                AnimatedDrawable drawable =
                        (AnimatedDrawable) target;
                // Updates the drawable with true, then requests a redraw so the change shows on
                // the next draw pass.
                drawable.update(true);
                drawable.invalidateSelf();
                break;
            }
            case 13: {
                DropDownList list =
                        (DropDownList) target;
                // pendingStateUpdate is cleared first, so the pending marker is already empty when
                // drawableStateChanged runs.
                list.pendingStateUpdate = null;
                list.drawableStateChanged();
                break;
            }
            case 14: {
                scheduleShowSoftInput((EditTextPreferenceDialogFragmentCompat) target);
                break;
            }
            case 15: {
                ScrollbarFader scrollbarFader =
                        (ScrollbarFader) target;
                ValueAnimator animator =
                        scrollbarFader.fadeAnimator;
                // Only states 1 and 2 start the animation: state 1 first cancels the running
                // animator, state 2 goes straight on, and any other state returns without touching
                // the animator.
                int state = scrollbarFader.animationState;
                if (state != 1) {
                    if (state != 2) return;
                } else {
                    animator.cancel();
                }

                // State 3 is set before start. The animator then runs from its current animated
                // value, which must be a Float, down to 0 over 500 ms, so an animation interrupted
                // in state 1 continues from where it was.
                scrollbarFader.animationState = 3;
                animator.setFloatValues(((Float) animator.getAnimatedValue()), 0.0f);
                animator.setDuration(500L);
                animator.start();
                break;
            }
            // Executes queued fragment transactions immediately rather than waiting for the
            // manager's own scheduling.
            case 16: {
                ((androidx.fragment.app.FragmentManager) target).executePendingTransactions();
                break;
            }
            case 17: {
                // Keeps the current transport in a local, then clears both pendingTransport and
                // transport on the owner before shutting the captured one down with UNAVAILABLE,
                // so the owner holds no reference to a transport being shut down.
                ClientTransport transport = ((ChannelImpl) ((TaskRunner) target)
                                .owner).transport;

                ((ChannelImpl) ((TaskRunner) target).owner)
                        .pendingTransport =
                        null;
                ((ChannelImpl) ((TaskRunner) target).owner)
                        .transport =
                        null;
                transport.shutdown(ConnectionStatus.UNAVAILABLE
                        .withDescription("InternalSubchannel closed transport due to address change"));
                break;
            }
            case 18: {
                ItemDragHelper recyclerViewDragDropManager =
                        (ItemDragHelper) target;
                // Runs only while an item is being dragged. timeDiff is the time since this scroll
                // episode began, or 0 while dragScrollStartTime still holds Long.MIN_VALUE, which
                // marks that no episode has started.
                if (recyclerViewDragDropManager.selected != null) {
                    long currentTime =
                            System.currentTimeMillis();
                    long timeDiff = (
                            recyclerViewDragDropManager.dragScrollStartTime != Long.MIN_VALUE)
                            ? currentTime -
                            recyclerViewDragDropManager.dragScrollStartTime : 0;
                    RecyclerView.LayoutManager lm =
                            recyclerViewDragDropManager.recyclerView
                                    .getLayoutManager();
                    // tmpRect is created once and reused; calculateItemDecorationsForChild fills
                    // it with the dragged view's decoration insets.
                    if (recyclerViewDragDropManager.tmpRect == null) {
                        recyclerViewDragDropManager
                                .tmpRect =
                                new Rect();
                    }

                    lm.calculateItemDecorationsForChild(recyclerViewDragDropManager.selected.itemView,
                            recyclerViewDragDropManager.tmpRect);
                    int xOffset = 0, yOffset = 0;
                    if (lm.canScrollHorizontally()) {
                        int left = (int) (recyclerViewDragDropManager.selectedStartX +
                                recyclerViewDragDropManager.dX);

                        // xOffset starts as how far the dragged item's left edge, less its left
                        // inset, sits left of the left padding. Dragging left keeps a negative
                        // value. Dragging right instead measures how far the right edge plus the
                        // right inset passes width minus right padding, and keeps only a positive
                        // result. Every other case gives 0. For example, left 300, item width 100,
                        // inset 0, view width 380 and right padding 10 give 300 + 100 + 0 - 370 =
                        // 30 pixels past the edge.
                        xOffset =
                                left -
                                        recyclerViewDragDropManager.tmpRect.left -
                                        recyclerViewDragDropManager.recyclerView.getPaddingLeft();
                        if (recyclerViewDragDropManager.dX <
                                0 && xOffset < 0) {
                            // keep the offset past the left edge
                        } else if (recyclerViewDragDropManager.dX >
                                0) {
                            xOffset =
                                    left +
                                            recyclerViewDragDropManager.selected.itemView
                                                    .getWidth() +
                                            recyclerViewDragDropManager.tmpRect.right -
                                            (
                                                    recyclerViewDragDropManager.recyclerView
                                                            .getWidth() -
                                                            recyclerViewDragDropManager.recyclerView
                                                                    .getPaddingRight());
                            if (xOffset > 0) {
                                // keep the offset past the right edge
                            } else {
                                xOffset = 0;
                            }
                        } else {
                            xOffset = 0;
                        }
                    }

                    if (lm.canScrollVertically()) {
                        int top = (int) (recyclerViewDragDropManager.selectedStartY +
                                recyclerViewDragDropManager.dY);

                        // The vertical offset follows the same rules with top, height, bottom
                        // inset and top and bottom padding. For example, selectedStartY 10, dY
                        // -30, tmpRect.top 0 and paddingTop 8 give top -20 and yOffset -28, which
                        // is kept because dY is negative.
                        yOffset =
                                top -
                                        recyclerViewDragDropManager.tmpRect.top -
                                        recyclerViewDragDropManager.recyclerView.getPaddingTop();
                        if (recyclerViewDragDropManager.dY <
                                0 && yOffset < 0) {
                            // keep the offset past the top edge
                        } else if (recyclerViewDragDropManager.dY >
                                0) {
                            yOffset =
                                    top +
                                            recyclerViewDragDropManager.selected.itemView
                                                    .getHeight() +
                                            recyclerViewDragDropManager.tmpRect.bottom -
                                            (
                                                    recyclerViewDragDropManager.recyclerView
                                                            .getHeight() -
                                                            recyclerViewDragDropManager.recyclerView
                                                                    .getPaddingBottom()
                                            );
                            if (yOffset > 0) {
                                // keep the offset past the bottom edge
                            } else {
                                yOffset = 0;
                            }
                        } else {
                            yOffset = 0;
                        }
                    }

                    // The callback turns each raw offset and the elapsed timeDiff into the
                    // distance actually scrolled this frame, and that distance replaces the
                    // offset.
                    if (xOffset != 0) {
                        int maxMovement =
                                recyclerViewDragDropManager.callback.interpolateOutOfBoundsScroll(
                                        recyclerViewDragDropManager.recyclerView,
                                        recyclerViewDragDropManager.selected.itemView
                                                .getWidth(),
                                        xOffset,
                                        timeDiff);
                        int maxSize = recyclerViewDragDropManager.recyclerView
                                .getWidth();
                        xOffset = maxMovement;
                    }
                    if (yOffset != 0) {
                        int maxMovement =
                                recyclerViewDragDropManager.callback.interpolateOutOfBoundsScroll(
                                        recyclerViewDragDropManager.recyclerView,
                                        recyclerViewDragDropManager.selected.itemView
                                                .getHeight(),
                                        yOffset,
                                        timeDiff);
                        int maxSize = recyclerViewDragDropManager.recyclerView
                                .getHeight();
                        yOffset = maxMovement;
                    }

                    // The first frame that scrolls records the episode start time, so later frames
                    // get a growing timeDiff.
                    if ((xOffset != 0) || (yOffset != 0)) {
                        if (recyclerViewDragDropManager.dragScrollStartTime ==
                                Long.MIN_VALUE) {
                            recyclerViewDragDropManager.dragScrollStartTime =
                                    currentTime;
                        }
                        recyclerViewDragDropManager.recyclerView
                                .scrollBy(xOffset, yOffset);

                        RecyclerView.ViewHolder pressedItem =
                                recyclerViewDragDropManager.selected;
                        if (pressedItem != null) {
                            recyclerViewDragDropManager.moveIfNecessary(pressedItem);
                        }

                        recyclerViewDragDropManager.recyclerView.removeCallbacks(
                                recyclerViewDragDropManager.scrollRunnable);

                        recyclerViewDragDropManager.recyclerView.postOnAnimation(this);
                    } else {
                        // hit the end
                        recyclerViewDragDropManager.dragScrollStartTime =
                                Long.MIN_VALUE;
                    }
                }
                break;
            }
            case 19: {
                ViewGroup
                        statusBar =
                        ((ListFragment) target)
                                .getListView();

                // Reports the list view itself as a focusable view that has become available.
                statusBar.focusableViewAvailable(statusBar);
                break;
            }
            case 20: {
                swapAndNotify();
                break;
            }
            case 21: {
                MediaLoader loader =
                        (MediaLoader) target;
                // Every sample queue is reset with true. A queue that holds a DRM session has it
                // released through its event dispatcher, and both the session and the downstream
                // format are then cleared.
                SampleQueue[] sampleQueues = loader.sampleQueues;
                for (SampleQueue sampleQueue : sampleQueues) {
                    sampleQueue.reset(true);
                    DrmSession drmSession = sampleQueue.drmSession;
                    if (drmSession != null) {
                        drmSession.release(sampleQueue.eventDispatcher);
                        sampleQueue.drmSession = null;
                        sampleQueue.downstreamFormat = null;
                    }
                }
                // The extractor is released and dropped only when present, while extractorInput is
                // cleared in every case.
                ExtractorHolder holder = loader.extractorHolder;
                Extractor extractor = (Extractor) holder.extractor;
                if (extractor != null) {
                    extractor.release();
                    holder.extractor = null;
                }
                holder.extractorInput = null;
                break;
            }
            case 22: {
                ((io.grpc.internal.g)
                        ((ChannelRef) target)
                                .channel).F();
                break;
            }
            case 23: {
                IdleModeTask statsTraceContext =
                        (IdleModeTask) target;
                io.grpc.internal.g replaceStatus =
                        statsTraceContext.channel;
                replaceStatus.x.f();
                if (replaceStatus.H) {
                    replaceStatus.G.R();
                }
                break;
            }
            case 24: {
                ChannelImpl channel = ((TransportContext) target).channel;

                channel.executor.execute(new IndexedRunnable(channel,
                        io.grpc.internal.g.s0,
                        false, 16));
                break;
            }
            case 25: {
                // Updates the layout with true and requests a new layout of contentView; the
                // LayoutListener added here is called when the view tree next reports a global
                // layout.
                SliderView sliderView = (SliderView) target;
                sliderView.updateLayout(true);
                sliderView.contentView.requestLayout();
                sliderView.contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                        new LayoutListener(3, sliderView)
                );
                break;
            }
            case 26: {
                SliderView host =
                        ((SeekBarListener) target).host;
                // Acts only while a pending runnable is recorded: it clears that record and
                // scrolls to pendingPosition if scrollPending is set, so a second run finds
                // nothing to do.
                if (host.pendingRunnable != null) {
                    host.pendingRunnable = null;
                    if (host.scrollPending) {
                        host.scrollTo(host.pendingPosition);
                    }
                }
                break;
            }
            case 27: {
                ChainedBitSet expansion =
                        (ChainedBitSet) target;
                // expanded doubles bits, and Math.max keeps the old value when the shift
                // overflows. For example, bits 2^62 shifts to 2^63, which wraps to Long.MIN_VALUE,
                // so expanded stays 2^62; bits 5 gives 10.
                long increase = expansion.bits;
                long expanded =
                        Math.max(increase << 1, increase);
                GrowingLimit basic =
                        (GrowingLimit) expansion
                                .delegate;
                // compareAndSet succeeds only if limit still equals the bits read above, so a
                // limit changed by another thread is left alone and nothing is logged.
                if (basic.limit.compareAndSet(
                        increase, expanded)) {
                    GrowingLimit.LOGGER.log(Level.WARNING,
                            "Increased {0} to {1}",
                            new Object[]{basic.name, expanded});
                }
                break;
            }
            case 28: {
                scheduleFlush();
                break;
            }
            default: {
                // Every kind not matched above lands here. It clears drawCallback, then refreshes
                // only while the lifecycle is active.
                DrawTracker onViewDrawn =
                        (DrawTracker) target;
                onViewDrawn.drawCallback = null;
                if (onViewDrawn.lifecycle.isActive()) {
                    onViewDrawn.refresh();
                }
                break;
            }
        }
    }
}
