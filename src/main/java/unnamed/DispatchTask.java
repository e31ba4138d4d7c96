/*
 * Wraps many unrelated pieces of deferred work in a single Runnable that carries an int type code
 * plus a receiver and an argument object. run() switches on the type, casts receiver and argument
 * back to the classes that branch expects, and calls into them. The branches cover guava future
 * completion, stream close and header logging, Google Mobile Ads and AppLovin callbacks, Play
 * Billing consume and product queries, download database loading and saving, Crashlytics non-fatal
 * recording and player playback updates. Whoever builds a task must pair the type with matching
 * objects, because a mismatch only surfaces as a ClassCastException when the task runs. Three
 * private helpers hold the longer bodies for types 12, 17 and 18.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzcy;
import com.google.android.gms.ads.internal.client.zzel;
import com.google.android.gms.ads.internal.client.zzem;
import com.google.android.gms.ads.internal.client.zzeu;
import com.google.android.gms.ads.internal.client.zzey;
import com.google.android.gms.ads.internal.util.client.zzb;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.internal.ads.zzbix;
import com.google.android.gms.internal.ads.zzbkv;
import com.google.android.gms.internal.ads.zzbvf;
import com.google.android.gms.internal.play_billing.zzca;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.collect.ImmutableCollection;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.firestore.remote.Stream;
import com.inmobi.media.H1;

import it.selvitia.midi.download.Download;
import it.selvitia.midi.download.DownloadDatabase;
import it.selvitia.midi.download.DownloadDatabase_Impl;
import it.selvitia.util.googleplay.billing.BillingNoAdsStatus;

import java.util.Collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;

public final class DispatchTask implements Runnable {

    /**
     * Selects the branch in run(). Each value from 0 through 28 has its own case, and any other
     * value falls to default.
     */
    public final int type;
    /**
     * Kept as Object so one class can serve every branch; each case casts them back.
     */
    public final Object receiver, argument;


    /**
     * Always builds a type 4 task and ignores the int parameter, so this overload only hands a
     * future to setFuture.
     */
    public DispatchTask(com.google.common.util.concurrent.AbstractFuture receiver, int unused, ListenableFuture argument)
    {
        type = 4;

        this.receiver = receiver;
        this.argument = argument;
    }

    public DispatchTask(Object receiver, int type, Object argument)
    {
        this.type = type;

        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Always builds a type 20 task, which records the throwable as a non-fatal Crashlytics event
     * when run.
     */
    public DispatchTask(CrashRecorder receiver, Throwable argument) {
        type = 20;
        Map attributes = Collections.EMPTY_MAP;

        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Used by type 12, with an EventDispatcher as receiver and a LockHolder as argument. After the
     * lock wait it reaches the player's analytics collector through the dispatcher's listener and
     * sends event 1013, stamped with the reading period's event time.
     */
    private final void dispatchUpdate() {
        EventDispatcher dispatcher = (EventDispatcher) receiver;
        // only waits for the lock to be free before dispatching
        synchronized ((LockHolder) argument)
        {
        }
        ComponentListener playbackContext = (ComponentListener) dispatcher.listener;
        int sdkInt = Util2.sdkInt;
        AnalyticsCollector collector = playbackContext.player.analyticsCollector;
        collector.sendEvent(collector.generateEventTime((MediaPeriodId) collector.queueTracker.readingPeriodId), 1013, new ValueTask(24));
    }

    /**
     * Used by type 17 to hand a provider to a one-shot slot. The UNSET check runs before the lock.
     * Inside the lock the waiting consumer is taken and cleared and the provider is stored. The
     * consumer is then called outside the lock, so its work does not hold the slot's monitor. A
     * second call sees the provider already set and goes to throwIllegalState.
     */
    private final void provideValue() {
        ProvideSlot setOnce = (ProvideSlot)receiver;
        ValueProvider provider = (ValueProvider)argument;
        if (setOnce.provider == ProvideSlot.UNSET)
        {
            ValueConsumer consumer;
            synchronized (setOnce)
            {
                consumer = setOnce.consumer;
                setOnce.consumer = null;
                setOnce.provider = provider;
            }
            consumer.provide(provider);
        }
        else
        {
            FlexibleAdapter.throwIllegalState("provide() can be called only once.");
        }
    }

    /**
     * Used by type 18. While values is still null, the provider itself is queued in pending. Once
     * values exists, the provider is resolved with get() at once and only its result is added.
     * Both paths hold the holder's monitor.
     */
    private final void addToList() {
        LazySetHolder list = (LazySetHolder)receiver;
        ValueProvider keep = (ValueProvider)argument;
        synchronized (list)
        {
            if (list.values == null)
            {
                list.pending.add(keep);
            }
            else
            {
                list.values.add(keep.get());
            }
        }
    }

    @Override
    public final void run() {
        ConnectionStatus status;
        Class aClass;

        TrackEventMap eventDecoder;
        SubchannelEvent updateEvent;
        StreamHandle stream;
        Map headers;
        Set headerNames;

        BillingConnection handle;

        switch (this.type) {
            case 27: {
                TimestampHolder timestampHolder = (TimestampHolder) this.receiver;
                Action action = (Action) this.argument;
                timestampHolder.getClass();
                // The timestamp is taken before the action runs, so lastRunTime marks when the run
                // started even if the action throws or takes long.
                timestampHolder.lastRunTime = new Date().getTime();
                action.run();
                return;
            }
            case 4:
                // The receiver is an AggregateFuture (package-private in guava): setFuture is protected there.
                LibraryAccess.call(this.receiver, "setFuture", new Class[] { ListenableFuture.class }, (ListenableFuture) this.argument);
                return;
            case 5:
                // Like type 4, this reaches a non-public guava method by reflection, passing the
                // argument as an ImmutableCollection.
                LibraryAccess.call(this.receiver, "decrementCountAndMaybeComplete", new Class[] { ImmutableCollection.class }, (ImmutableCollection) this.argument);
                return;
            case 1:
                eventDecoder = (TrackEventMap) this.receiver;
                status = (ConnectionStatus) this.argument;
                // An OK status is logged at debug level and any other status as a warning; the
                // identity hash printed in hex tells stream instances apart in the logs.
                boolean closedCleanly = status.isOk();
                stream = (StreamHandle) eventDecoder.stream;
                aClass = stream.getClass();
                if (closedCleanly) {
                    Logger.debug(aClass.getSimpleName(), "(%x) Stream closed.", Integer.valueOf(System.identityHashCode(stream)));
                } else {
                    Logger.warn(aClass.getSimpleName(), "(%x) Stream closed with status: %s.", Integer.valueOf(System.identityHashCode(stream)), status);
                }
                MathUtils.hardAssert(stream.isStarted(), "Can't handle server close on non-started stream!");
                // After asserting that the stream had been started, it is closed in the Error
                // state whatever the status was.
                stream.close(Stream.State.Error, status);
                return;
            case 0:
                eventDecoder = (TrackEventMap) this.receiver;
                updateEvent = (SubchannelEvent) this.argument;
                stream = (StreamHandle) eventDecoder.stream;
                headers = new HashMap();
                // An event with no entries skips building a set and uses the shared empty set.
                if (updateEvent.size == 0) {
                    headerNames = Collections.EMPTY_SET;
                } else {
                    HashSet names = new HashSet(updateEvent.size);
                    for (int index = 0; index < updateEvent.size; index++) {
                        // String(byte[], int) with hibyte 0 turns each byte into one char with a
                        // zero high byte, so names are read byte for byte without any charset.
                        names.add(new String(updateEvent.nameBytes(index), 0));
                    }
                    headerNames = Collections.unmodifiableSet(names);
                }
                for (String headerName : (Set<String>) headerNames) {
                    // Names are lowercased with Locale.ENGLISH so the allow-list match does not
                    // depend on the device locale, such as Turkish dotted and dotless i. The
                    // original spelling is kept as the map key.
                    if (HeaderAllowList.names.contains(headerName.toLowerCase(Locale.ENGLISH))) {
                        HeaderKey marshaller = SubchannelEvent.stringMarshaller;
                        BitSet validChars = MetadataKey.validChars;
                        headers.put(headerName, (String) updateEvent
                                .get(new HeaderRequest(headerName, marshaller)));
                    }
                }
                // Nothing is logged when none of the received headers is on the allow list.
                if (!headers.isEmpty())
                {
                    Logger.debug(stream.getClass().getSimpleName(), "(%x) Stream received headers: %s",
                            System.identityHashCode(stream), headers);
                }
                return;
            case 9:
                AppLovinFullscreenActivity.e((AppLovinFullscreenActivity) this.receiver, (Long) this.argument);
                return;
            case 22: {
                KindedHolder state = (KindedHolder) this.receiver;
                HeaderKey token = (HeaderKey) this.argument;
                EventDispatcher dispatcher = ((Host) state.payload).eventDispatcher;
                Handler handlerDispatcher = dispatcher.handler;
                // When there is no handler, the event is dropped rather than run on the current
                // thread.
                if (handlerDispatcher != null) {
                    handlerDispatcher.post(new PostTask(dispatcher, token, 2));
                }
                return;
            }
            case 3: {
                AdMobInitializer callback2 = (AdMobInitializer)this.receiver;
                InitializationStatus initialized = (InitializationStatus)this.argument;
                // Adapter names, descriptions and latencies are logged only when
                // DebugFlags.enabled is set.
                if (DebugFlags.enabled)
                {
                    Log.d("AdMobService", "Initialized: " + initialized);
                    Map statuses = initialized.b();
                    for (String adapterName : (Set<String>) statuses.keySet())
                    {
                        AdapterStatus adapterStatus = (AdapterStatus)statuses.get(adapterName);
                        if (adapterStatus != null)
                        {
                            Log.d("AdMobService", String.format("Adapter name: %s, Description: %s, Latency: %d", new Object[]{adapterName, adapterStatus.getDescription(), Integer.valueOf(adapterStatus.getLatency())}));
                        }
                    }
                }
                // initialized is set before the pending list is drained. The field is nulled
                // before the callbacks run, so each queued callback runs once here.
                callback2.initialized = true;
                ArrayList callbacks = callback2.pendingCallbacks;
                if (callbacks != null) {
                    callback2.pendingCallbacks = null;
                    int n = callbacks.size();
                    for (int i2 = 0; i2 < n; ++i2) {
                        ((InitCallback)callbacks.get(i2)).onInitialized();
                    }
                }
                return;
            }
            case 10:
                AppLovinFullscreenActivity.f((AppLovinFullscreenActivity) this.receiver, (com.applovin.impl.p2) this.argument);
                return;
            case 6: {
                SerialExecutor callback4 = (SerialExecutor) this.receiver;
                Runnable command = (Runnable) this.argument;
                // scheduleNext runs in finally, so a command that throws still lets the executor
                // move on to the next queued one.
                try {
                    command.run();
                } finally {
                    callback4.scheduleNext();
                }
                return;
            }
            case 14: {
                handle = (BillingConnection)this.receiver;
                String purchaseToken = (String)this.argument;
                // throw null raises a NullPointerException, so a missing connection fails before
                // anything is logged or sent.
                if (handle == null) {
                    throw null;
                }
                if (DebugFlags.enabled) {
                    Log.i("BillingClient.Manager", "Consuming purchase");
                }
                // A null token fails through throwIllegalArgument and never reaches consumeAsync.
                if (purchaseToken != null) {
                    ConsumeParamsBuilder params = new ConsumeParamsBuilder(1);
                    params.purchaseToken = purchaseToken;
                    ((BillingClient)handle.client).consumeAsync(params, new ConsumeListener(4, handle));
                } else {
                    FlexibleAdapter.throwIllegalArgument("Purchase token must be set");
                }
                return;
            }
            case 15: {
                handle = (BillingConnection)this.receiver;
                List productIdList = (List)this.argument;
                ArrayList products = new ArrayList();

                // Each entry only has to be non-null. Every product built here gets the same fixed
                // id, so n entries produce n identical product params.
                for (ProductIdList productId : (List<ProductIdList>) productIdList) {
                    ListenerTag listener = new ListenerTag(3);
                    Objects.requireNonNull(productId);
                    listener.productId = "it.selvitia.midi.noads";
                    products.add(new ProductParams(listener));
                }

                MultiTypeHolder holder = new MultiTypeHolder();
                // Checks run in this order: empty list, then mixed product types (every entry is
                // registered as inapp here), then a null result from zzca.s. Only when all pass is
                // the query sent, with the original id list kept in the callback.
                if (products.isEmpty()) {
                    FlexibleAdapter.throwIllegalArgument("Product list cannot be empty.");
                } else {
                    HashSet types = new HashSet();
                    for (ProductParams product : (List<ProductParams>) products) {
                        Objects.requireNonNull(product);
                        types.add("inapp");
                    }
                    if (types.size() > 1) {
                        FlexibleAdapter.throwIllegalArgument("All products should be of the same product type.");
                    } else {
                        holder.delegate = zzca.s(products);
                        if (holder.delegate == null) {
                            FlexibleAdapter.throwIllegalArgument("Product list must be set to a non empty list.");
                        } else {
                            KindedHolder resultWrapper = new KindedHolder(holder);
                            ((BillingClient)handle.client).queryProductDetailsAsync(resultWrapper, new QueryCallback(handle, 3, productIdList));
                        }
                    }
                }
                return;
            }
            case 21: {
                ThreadConfig threadConfig = (ThreadConfig)this.receiver;
                Runnable runnable = (Runnable)this.argument;
                // Priority and, when present, the StrictMode policy are applied to the thread
                // running this task first, so the runnable executes under them.
                android.os.Process.setThreadPriority(threadConfig.priority);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            }
            case 16: {
                androidx.activity.ComponentActivity componentActivity = (androidx.activity.ComponentActivity)this.receiver;
                androidx.activity.OnBackPressedDispatcher onConfigurationChangedProvider = (androidx.activity.OnBackPressedDispatcher)this.argument;
                componentActivity.getClass();
                // Registers a LifecycleCallbackAdapter built from the back-press dispatcher and
                // this activity as an observer of the activity's lifecycle.
                componentActivity.getLifecycle().addObserver(new LifecycleCallbackAdapter(onConfigurationChangedProvider, 0, componentActivity));
                return;
            }
            case 28: {
                GdprManager gdprManager = (GdprManager)this.receiver;
                BillingNoAdsStatus billingNoAdsStatus = (BillingNoAdsStatus)this.argument;
                if (DebugFlags.enabled)
                {
                    Log.d("GdprManager", "Got no ads status update: " + billingNoAdsStatus);
                }
                // The status object is only logged; refreshStatus is called without it.
                gdprManager.refreshStatus();
                return;
            }
            case 12:
                dispatchUpdate();
                return;
            case 23: {
                Callable callable = (Callable)this.receiver;
                // The completer is taken from the RouteHandler's future. A callable that throws
                // completes it with that exception instead of a value.
                ResultCompleter taskCompletionSource = (CompletableResult) ((RouteHandler)this.argument).future;
                try {
                    Object obj = callable.call();
                    taskCompletionSource.set(obj);
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                }
                return;
            }
            case 19: {
                com.google.firebase.crashlytics.internal.common.a crashlyticsController = (com.google.firebase.crashlytics.internal.common.a)this.receiver;
                String str = (String)this.argument;
                Boolean bool = Boolean.FALSE;
                crashlyticsController.c(str, bool);
                return;
            }
            case 25: {
                DownloadHandler downloadManager = (DownloadHandler)this.receiver;
                Application application = (Application)this.argument;
                // Pending rows are appended straight to the handler's own list, not to a copy.
                List downloads = (ArrayList) downloadManager.downloads;
                DownloadDatabase downloadDatabase = (DownloadDatabase) androidx.room.Room.databaseBuilder(application, DownloadDatabase.class, "downloads-db").build();
                RequestHolder downloadDao = downloadDatabase.downloadDao();
                // The dao is cached in the handler's layoutParams field. Type 24 tasks read it
                // from there, so they depend on this load having run first.
                downloadManager.layoutParams = downloadDao;

                List allDownloads = (List) androidx.room.util.DBUtil.performBlocking((DownloadDatabase_Impl) downloadDao.database, true, false, new FunctionDispatcher(12));
                List completedDownloads = new ArrayList();
                List pendingDownloadsIds = new ArrayList();
                for (Download download : (List<Download>) allDownloads) {
                    // A row with a non-null result counts as finished. For example, three rows
                    // where one has a result give one completed entry, two pending entries and
                    // their two ids.
                    if (download.result != null) {
                        completedDownloads.add(download);
                    } else {
                        downloads.add(download);
                        pendingDownloadsIds.add(Long.valueOf(download.id));
                    }
                }
                if (DebugFlags.enabled)
                {
                    Log.d("DownloadHandler", "Pending downloads: " + downloads);
                    Log.d("DownloadHandler", "Finished downloads: " + completedDownloads);
                }
                Handler handler = (Handler)downloadManager.handler;
                // The split lists are posted to the handler, so QueueUpdateTask runs on that
                // handler's thread rather than on the one doing the database read.
                handler.post(new QueueUpdateTask(downloadManager, completedDownloads, pendingDownloadsIds, 6));
                return;
            }
            case 24: {
                DownloadHandler downloadManager = (DownloadHandler)this.receiver;
                Download download = (Download)this.argument;
                RequestHolder db = (RequestHolder)downloadManager.layoutParams;

                // Persists this one download through DownloadUpdate, using the dao cached by a
                // type 25 task.
                androidx.room.util.DBUtil.performBlocking((DownloadDatabase_Impl) db.database, false, true, new DownloadUpdate(db, 0, new Download[] { download }));
                return;
            }
            case 11: {
                TaskCompletionSource successCallback = (TaskCompletionSource)this.receiver;
                Callable successListener = (Callable)this.argument;
                try {
                    // On failure the exception is set on the task and then also handed to
                    // Errors.propagate.
                    successCallback.setResult(successListener.call());
                } catch (Exception e) {
                    successCallback.setException(e);
                    Errors.propagate(e);
                }
                return;
            }
            case 26: {
                PlayerImpl exoplayer = (PlayerImpl)this.receiver;
                PlaybackUpdate playbackInfoUpdate = (PlaybackUpdate)this.argument;
                // Updates take effect only once every pending operation ack is counted down. For
                // example, with 3 pending, an update carrying 2 leaves 1 and nothing is applied;
                // the next update carrying 1 brings it to 0.
                exoplayer.pendingOperationAcks -= playbackInfoUpdate.operationAcks;
                // The discontinuity is remembered across updates, so one reported by an earlier,
                // unapplied update still counts when the count reaches zero.
                if (playbackInfoUpdate.positionDiscontinuity) {
                    exoplayer.pendingDiscontinuityReason = playbackInfoUpdate.discontinuityReason;
                    exoplayer.pendingDiscontinuity = true;
                }
                if (exoplayer.pendingOperationAcks == 0) {
                    Timeline timeline = ((PlaybackInfo) playbackInfoUpdate.playbackInfo).timeline;
                    MediaPeriodId mediaPeriodId;
                    long j;
                    // Moving from a non-empty timeline to an empty one resets the masking window
                    // to -1 and the masking position to 0.
                    if (!exoplayer.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        exoplayer.maskingWindowIndex = -1;
                        exoplayer.maskingPositionMs = 0;
                    }
                    if (!timeline.isEmpty()) {
                        List asList = Arrays.asList(((ArrayTimeline) timeline).timelines);
                        // The combined timeline must have exactly one child per media source
                        // holder; each holder then receives its child timeline by index.
                        Assertions.checkState(asList.size() == exoplayer.mediaSourceHolders.size());
                        for (int i = 0; i < asList.size(); i++) {
                            ((ScopedHolder) exoplayer.mediaSourceHolders.get(i)).owner =
                                    (Timeline)asList.get(i);
                        }
                    }
                    if (exoplayer.pendingDiscontinuity) {
                        // A reported discontinuity counts as a real position change only when the
                        // period differs or the requested position differs from the current
                        // position.
                        boolean z = !((PlaybackInfo) playbackInfoUpdate.playbackInfo).periodId
                                .equals(exoplayer.playbackInfo.periodId) ||
                                ((PlaybackInfo) playbackInfoUpdate.playbackInfo).requestedPositionUs !=
                                        exoplayer.playbackInfo.positionUs;
                        if (z) {
                            if (timeline.isEmpty() ||
                                    ((PlaybackInfo) playbackInfoUpdate.playbackInfo).periodId.isAd()) {
                                // For an empty timeline or an ad period, the requested position is
                                // used as is. Otherwise the period's offset within its window is
                                // added: a request of 2,000,000 us in a period that starts 500,000
                                // us into the window gives 2,500,000.
                                j = ((PlaybackInfo) playbackInfoUpdate.playbackInfo).requestedPositionUs;
                            } else {
                                PlaybackInfo playbackInfo =
                                        (PlaybackInfo) playbackInfoUpdate.playbackInfo;
                                mediaPeriodId = playbackInfo.periodId;
                                long m1 = playbackInfo.requestedPositionUs;
                                timeline.getPeriodByUid(mediaPeriodId.periodUid, exoplayer.period);
                                j =
                                        (m1 + exoplayer.period.positionInWindowUs);
                            }
                        } else {
                            // Long.MIN_VALUE + 1 is passed when there is no position change to
                            // report.
                            j = -9223372036854775807L;
                        }
                        // Cleared on both paths once the update is applied, so the next
                        // discontinuity has to be reported afresh.
                        exoplayer.pendingDiscontinuity = false;
                        exoplayer.updatePlaybackInfo((PlaybackInfo) playbackInfoUpdate.playbackInfo, 1, z,
                                exoplayer.pendingDiscontinuityReason, j,
                                -1);
                        return;
                    }
                    j = -9223372036854775807L;
                    exoplayer.pendingDiscontinuity = false;
                    exoplayer.updatePlaybackInfo((PlaybackInfo) playbackInfoUpdate.playbackInfo, 1, false,
                            exoplayer.pendingDiscontinuityReason, j,
                            -1);
                    return;
                }
                return;
            }
            case 8:
                AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener)this.receiver, (AppLovinAd)this.argument);
                return;
            case 20: {
                CrashRecorder callback5 = (CrashRecorder) this.receiver;
                Throwable recordedException = (Throwable) this.argument;
                Map customAttributes = Collections.EMPTY_MAP;

                com.google.firebase.crashlytics.internal.common.a controller = callback5.controller;
                controller.getClass();
                Thread currentThread = Thread.currentThread();
                long time = System.currentTimeMillis();
                SessionState currentSession = controller.n;
                // Nothing is recorded while the current session's busy flag is set.
                if (currentSession != null && currentSession.busy.get()) {
                    return;
                }
                // Time is stored in whole seconds, truncated; 12,345 ms becomes 12.
                long timestampSeconds = time / 1000;
                String currentSessionId = controller.e();
                // Without an open session the exception is only warned about and then dropped.
                if (currentSessionId == null) {
                    Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
                    return;
                }
                SessionEvent sessionEvent = new SessionEvent(currentSessionId, timestampSeconds, customAttributes);
                EventWriter eventWriter = controller.m;
                eventWriter.getClass();
                String message = "Persisting non-fatal event for session ".concat(currentSessionId);
                // Level 2 is Log.VERBOSE, so the persist message is logged only when verbose
                // logging is enabled for this tag.
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", message, null);
                }
                eventWriter.writeEvent(recordedException, currentThread, "error", sessionEvent, false);
                return;
            }
            case 17:
                provideValue();
                return;
            case 18:
                addToList();
                return;
            case 13: {
                Runnable task = (Runnable) this.receiver;
                CompletionSignal completion = (CompletionSignal) this.argument;
                try {
                    // release runs in finally, so whoever waits on the signal is let go even if
                    // the task throws.
                    task.run();
                } finally {
                    ((CompletionSignal) completion).signal.release();
                }
                return;
            }
            case 7:
                AppLovinAdServiceImpl.e((AppLovinAdLoadListener) this.receiver, (com.applovin.impl.sdk.ad.b) this.argument);
                return;
            case 2: {
                AdMobInitializer adMobInitializer = (AdMobInitializer) this.receiver;
                Activity activity = (Activity) this.argument;
                InitListener initListener = new InitListener(adMobInitializer);
                zzeu settingManager = zzeu.c();
                Object initLock = settingManager.d;
                // Under the d lock: when f is already set, the listener is only added to e; when g
                // is set, the listener is called at once with d()'s status. Otherwise f is set,
                // the listener is added and setup continues below.
                synchronized (initLock) {
                    if (settingManager.f) {
                        settingManager.e.add(initListener);
                        return;
                    }
                    if (settingManager.g) {
                        initListener.onInitializationComplete(settingManager.d());
                        return;
                    }
                    settingManager.f = true;
                    settingManager.e.add(initListener);
                }
                // A null activity skips all setup and fails through throwIllegalArgument.
                if (activity != null) {
                    Object settingLock = settingManager.h;
                    synchronized (settingLock) {
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            // The client is built only while i is null, so later calls reuse it.
                            if (settingManager.i == null) {
                                zzaw clientFactory = zzay.g.b;
                                settingManager.i = (zzcy) new AdServiceFactory(clientFactory, activity).create(activity, false);
                            }
                            zzcy client = settingManager.i;
                            if (client != null) {
                                client.I0(new InitStatusCallback(1, settingManager));
                                settingManager.i.A3(new zzbvf());
                            }
                            settingManager.k.getClass();
                        } catch (RemoteException remoteException) {
                            zzo.g("MobileAdsSettingManager initialization failed", remoteException);
                        }
                        zzbix.a(activity);
                        chooseThread: {
                            // Two feature flags, each combined with zzbix.Dc, pick the thread.
                            // With the first, InitRunnable type 1 goes to zzb.a; with the second,
                            // InitRunnable type 0 goes to zzb.b; otherwise b() runs on the calling
                            // thread.
                            if ((Boolean) zzbkv.a.c()) {
                                AdsFlag flag = zzbix.Dc;
                                if ((Boolean) zzba.e.c.a(flag)) {
                                    zzo.a("Initializing on bg thread");
                                    zzb.a.execute(new InitRunnable(settingManager, 1));
                                    break chooseThread;
                                }
                            }
                            if ((Boolean) zzbkv.b.c()) {
                                AdsFlag flag = zzbix.Dc;
                                if ((Boolean) zzba.e.c.a(flag)) {
                                    zzb.b.execute(new InitRunnable(settingManager, 0));
                                } else {
                                    zzo.a("Initializing on calling thread");
                                    settingManager.b();
                                }
                            } else {
                                zzo.a("Initializing on calling thread");
                                settingManager.b();
                            }
                        }
                        // Objects for the interstitial, rewarded and app-open formats are created
                        // with the activity once initialization has been started.
                        settingManager.a = new zzem(activity, AdFormat.INTERSTITIAL);
                        settingManager.b = new zzey(activity, AdFormat.REWARDED);
                        settingManager.c = new zzel(activity, AdFormat.APP_OPEN_AD);
                    }
                } else {
                    FlexibleAdapter.throwIllegalArgument("Context cannot be null.");
                }
                return;
            }
            default:
                // Reached for any type outside 0 to 28; the receiver must be a Context and the
                // argument an H1.
                H1.a((Context) this.receiver, (H1) this.argument);
                return;
        }
    }
}
