/*
 * Runs one deferred action chosen by an integer code from 0 to 28, applied to a payload object, so
 * that one Runnable class can be posted for many unrelated jobs. Most branches cast the payload
 * and call a single method. A few carry more logic: the index backfill and garbage collection
 * branches each run a persistence transaction and then re-enqueue a new instance of themselves on
 * their task queue. The timer branch waits on its scheduler until it reports no more work, and the
 * lifecycle branch dispatches pause and stop in order.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.firebase.firestore.core.OnlineState;
import com.google.firebase.firestore.util.AsyncQueue;
import com.inmobi.ads.InMobiAudio;
import com.inmobi.media.L4;
import com.inmobi.media.Lo;

import it.selvitia.midi.MidiApplication;
import it.selvitia.midi.view.MidiControlFragment;
import it.selvitia.midi.view.MidiProgressFragment;

import java.util.List;
import java.util.Locale;

/**
 * taskType selects the branch and payload must be of the type that branch casts to. A mismatched
 * pair fails with ClassCastException only when run executes.
 */
public final class DispatchRunnable3 implements Runnable {
    public final int taskType;
    public final Object payload;

    public DispatchRunnable3(int taskType, Object payload) {
        this.taskType = taskType;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Object payload = this.payload;
        switch (taskType) {
            case 0:
                InMobiAudio.a((InMobiAudio) payload);
                return;
            case 1:
                IndexBackfillScheduler scheduler = (IndexBackfillScheduler) payload;
                CursorMapper backfiller = (CursorMapper) scheduler.backfiller;
                // Backfills indexes inside a single named transaction, and getClass rejects a null
                // count.
                Integer documentsWritten = (Integer) ((Persistence) backfiller.persistence).runTransaction("Backfill Indexes", new SwitchingCallback(11, backfiller));
                documentsWritten.getClass();
                // After logging, the next statement schedules a new case-1 runnable 60000 ms
                // later, so the backfill repeats every minute while the queue keeps running it.
                ObjectUtils.debug("IndexBackfiller", "Documents written: %s", documentsWritten);
                ((TaskQueue) scheduler.queue).enqueueAfterDelay(AsyncQueue.TimerId.INDEX_BACKFILL, 60000L, new DispatchRunnable3(1, scheduler));
                return;
            case 2:
                L4.a((L4) payload);
                return;
            case 3:
                Lo.a((Lo) payload);
                return;
            case 4:
                GarbageCollectionScheduler closeCallback = (GarbageCollectionScheduler) payload;
                // Collects garbage in one transaction. hasRun is set only after that transaction
                // returns, and the next statement re-enqueues case 4 after 300000 ms, which is
                // five minutes.
                CollectionResults results = (CollectionResults) ((Persistence) ((GarbageCollector) closeCallback.collector).persistence).runTransaction("Collect garbage", new SwitchTask((GarbageCollector) closeCallback.collector, 18, (BlockingTaskListener) closeCallback.listener));
                closeCallback.hasRun = true;
                ((TaskQueue) closeCallback.queue).enqueueAfterDelay(AsyncQueue.TimerId.GARBAGE_COLLECTION, 300000L, new DispatchRunnable3(4, closeCallback));
                return;
            case 5:
                // Material 1.4.0 posts no task of its own on a button; only the payload type is checked.
                MaterialButton materialButton = (MaterialButton) payload;
                return;
            case 6:
                // MaterialCalendarGridView is package-private in Material 1.4.0 and posts no task
                // of its own there; only the payload type (its public GridView base) is checked.
                android.widget.GridView calendarGridView = (android.widget.GridView) payload;
                return;
            case 7:
                // activePresenter and TimePickerTextInputPresenter are private/package-private in
                // Material: reached by reflection under their real names.
                Object activePresenter = LibraryAccess.get((MaterialTimePicker) payload, "activePresenter");
                // resetChecked is invoked only when the active presenter is the text-input
                // presenter; a null or any other presenter does nothing.
                if (activePresenter != null && "com.google.android.material.timepicker.TimePickerTextInputPresenter".equals(activePresenter.getClass().getName())) {
                    LibraryAccess.call(activePresenter, "resetChecked", new Class<?>[0]);
                    return;
                }
                return;
            case 8:
                MaxAdPlacer.c((MaxAdPlacer) payload);
                return;
            case 9:
                MaxNativeAdView.c((MaxNativeAdView) payload);
                return;
            case 10:
                ((PositionTracker) payload).position = -1;
                return;
            case 11:
                ((DeferredAction) payload).perform();
                return;
            case 12:
                MessagingServiceImpl.d((CommunicatorMessageImpl) payload);
                return;
            case 13:
                ((it.selvitia.midi.file.HomeStorageRequester) payload).refresh();
                return;
            case 14:
                MidiControlFragment midiControlFragment = (MidiControlFragment) payload;
                // The flag is cleared before updating. If several of these runnables were posted
                // for one scheduled update, only the first updates the slider and the rest do
                // nothing.
                if (midiControlFragment.updateScheduled) {
                    midiControlFragment.updateScheduled = false;
                    midiControlFragment.updateSlider();
                    return;
                }
                return;
            case 15:
                ((MidiPlayerController) payload).playerEngine.playbackStatus.setPlaylist(null);
                return;
            case 16:
                PlaylistBrowserPresenter playlistBrowserPresenter = (PlaylistBrowserPresenter) payload;
                Application application = playlistBrowserPresenter.activity.getApplication();
                int appState = MidiApplication.state;
                // The application must be a MidiApplication or the cast throws. Playback starts
                // only when the autoPlayOnOpen preference holds true.
                if (((Boolean) ((MidiApplication) application).appPreferences.autoPlayOnOpen.value).booleanValue()) {
                    playlistBrowserPresenter.playerController.play();
                    return;
                }
                return;
            case 17:
                MidiProgressFragment midiProgressFragment = (MidiProgressFragment) payload;
                // The pending flag is cleared before the refresh, so a request made during
                // updateProgress is not lost.
                midiProgressFragment.updatePending = false;
                midiProgressFragment.updateProgress();
                return;
            case 18:
                ValueDispatcher valueDispatcher = (ValueDispatcher) payload;
                valueDispatcher.deliver(valueDispatcher.pendingValue);
                return;
            case 19:
                ((Holder) payload).setActive(true);
                return;
            case 20:
                OnlineStateTracker tracker = (OnlineStateTracker) payload;
                // The timeout has fired, so its handle is dropped first. The assertion requires
                // the state to still be UNKNOWN; only then is the warning logged and OFFLINE
                // broadcast.
                tracker.timeoutTask = null;
                MathUtils.hardAssert(((OnlineState) tracker.state) == OnlineState.UNKNOWN, "Timer should be canceled if we transitioned to a different state.");
                Locale locale = Locale.ENGLISH;
                tracker.logOfflineWarning("Backend didn't respond within 10 seconds\n");
                tracker.setAndBroadcastState(OnlineState.OFFLINE);
                return;
            case 21:
                ((StateRefresher) payload).refreshState();
                return;
            case 22:
                DatabaseObserver observer = (DatabaseObserver) payload;
                // Reads the playlist list through DBUtil.performBlocking on the DAO's Room
                // database. postValue is used because LiveData allows it off the main thread.
                observer.liveData.postValue((List) androidx.room.util.DBUtil.performBlocking((androidx.room.RoomDatabase) observer.database.playlistDao().database, true, false, new FunctionDispatcher(21)));
                return;
            case 23:
                ProcessLifecycle processLifecycle = (ProcessLifecycle) payload;
                LifecycleRegistry registry = processLifecycle.registry;
                // ON_PAUSE goes out only when resumedCounter is zero, and dispatchPending records
                // that it did.
                if (processLifecycle.resumedCounter == 0) {
                    processLifecycle.dispatchPending = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                // ON_STOP needs both startedCounter at zero and a pause already dispatched, so a
                // stop never comes before a pause. stopped records that the stop happened.
                if (processLifecycle.startedCounter == 0 && processLifecycle.dispatchPending) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    processLifecycle.stopped = true;
                    return;
                }
                return;
            case 24:
                // ClockFaceView and its RadialViewGroup.updateLayoutParams are package-private or
                // protected in Material: called by reflection under the real name.
                LibraryAccess.call(payload, "updateLayoutParams", new Class<?>[0]);
                return;
            case 25:
                TimerScheduler timerScheduler = (TimerScheduler) payload;
                // The loop ends only when nextDelayNanos returns -1. A zero delay loops straight
                // back. A positive delay is split for Object.wait(long, int): for example,
                // 2,500,000 ns becomes wait(2, 500000). wait needs the scheduler's monitor, which
                // is why the synchronized block is there. An interrupt just ends that one wait
                // early.
                while (true) {
                    long delay = timerScheduler.nextDelayNanos(System.nanoTime());
                    if (delay == -1) {
                        return;
                    }
                    if (delay > 0) {
                        long millis = delay / 1000000;
                        long nanos = delay - (1000000 * millis);
                        synchronized (timerScheduler) {
                            try {
                                timerScheduler.wait(millis, (int) nanos);
                            } catch (InterruptedException ignored) {
                            }
                        }
                    }
                }
            case 26:
                OwnerView owner = ((ChildView) payload).owner;
                // Posts follow-up work, an IndexedRunnable with code 7, on the owner's executor
                // rather than doing it inline.
                owner.executor.post(new IndexedRunnable(7, owner));
                return;
            case 27:
                ((RightNavigationChannel) payload).updateView();
                return;
            case 28:
                ((MidiControlsPanel) payload).updateControls();
                return;
            // Any code outside 0 to 28 lands here and treats the payload as a QueueThread.
            default:
                ((QueueThread) payload).running = false;
                return;
        }
    }
}
