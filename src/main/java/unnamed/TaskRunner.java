/*
 * Runs one of many unrelated small actions chosen by kind, each reading its inputs from owner and
 * arg, so a single Runnable type can be posted to executors, handlers and synchronization contexts
 * across several libraries. The actions include forwarding values or statuses to callbacks,
 * passing one future's outcome on, stopping an activity through reflection, updating a
 * subchannel's address list, and draining a task queue in bounded batches. kind is fixed at
 * construction. arg changes only in the queue-draining action, which swaps in the next task before
 * re-dispatching itself. toString adds detail only for kind 0.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import androidx.work.ForegroundInfo;
import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.internal.client.zzeh;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzat;
import com.google.android.gms.ads.internal.util.zzax;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.internal.ads.zzaeq;
import com.google.android.gms.internal.ads.zzasx;
import com.google.android.gms.internal.ads.zzatl;
import com.google.android.gms.internal.ads.zzfm;
import com.google.android.gms.internal.ads.zzgtn;
import com.google.android.gms.internal.ads.zzhcc;
import com.google.android.gms.internal.ads.zzhcf;
import com.google.android.gms.internal.ads.zzhcp;
import com.google.android.gms.internal.ads.zzhdh;
import com.google.android.gms.internal.ads.zzjd;
import com.google.android.gms.internal.measurement.zzadf;
import com.google.android.gms.internal.measurement.zzaef;
import com.google.android.gms.internal.measurement.zzaeh;
import com.google.android.gms.internal.measurement.zzpl;
import com.google.android.gms.internal.measurement.zzqc;
import com.google.android.gms.internal.measurement.zzqe;
import com.google.android.gms.internal.measurement.zzqm;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzca;
import com.google.android.gms.internal.play_billing.zzjn;
import com.google.common.util.concurrent.ListenableFuture;

import io.grpc.ConnectivityState;

import java.lang.reflect.Method;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;

/** Runnable whose action is selected by {@code kind}. */
public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run and toString; any value without an explicit case runs the default
     * action, which puts arg into the owner's b.
     */
    public final int kind;
    /**
     * Not final because kind 15 replaces it with each task it polls from the queue.
     */
    public Object arg;
    public final Object owner;

    public TaskRunner(Object arg, int kind, Object owner) {
        this.kind = kind;
        this.arg = arg;
        this.owner = owner;
    }

    /**
     * Fills the same fields as the other constructor, with owner and arg in the opposite order;
     * the boolean is never read.
     */
    public TaskRunner(Object owner, Object arg, boolean ignored, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                zzhcc completer = (zzhcc) this.owner;
                ListenableFuture future = (ListenableFuture) this.arg;
                if (future instanceof zzhdh) {
                    // A throwable reported by the future's a() goes straight to completer.k
                    // without reading a value.
                    Throwable failure = ((zzhdh) future).a();
                    if (failure != null) {
                        completer.k(failure);
                        return;
                    }
                }
                Object value;
                try {
                    value = zzhcf.j(future);
                } catch (ExecutionException executionException) {
                    completer.k(executionException.getCause());
                    return;
                } catch (Throwable throwable) {
                    completer.k(throwable);
                    return;
                }
                // Only a value obtained without any throwable reaches f.
                completer.f(value);
                return;
            case 1:
                ((ActivityHolder) this.arg).token = this.owner;
                return;
            case 2:
                Object token = this.owner;
                Object activityThread = this.arg;
                try {
                    // Prefers the method that also takes a reason string; when it is null, the
                    // two-argument performStopActivity is invoked instead.
                    Method method = ActivityRecreator.performStopActivityWithReason;
                    if (method != null) {
                        method.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        ActivityRecreator.performStopActivity.invoke(activityThread, token, Boolean.FALSE);
                    }
                } catch (RuntimeException runtimeException) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown; other runtime exceptions are dropped without logging, and checked
                    // throwables from invoke are logged.
                    if (runtimeException.getClass() == RuntimeException.class && runtimeException.getMessage() != null && runtimeException.getMessage().startsWith("Unable to stop")) {
                        throw runtimeException;
                    }
                } catch (Throwable th2) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th2);
                }
                return;
            case 3:
                ((ReceiverHost) this.owner).context.unregisterReceiver((BroadcastReceiverImpl) this.arg);
                return;
            case 4:
                for (ValueListenerEntry listenerEntry : (ArrayList<ValueListenerEntry>) this.arg) {
                    // The source's value is read again for each entry, so each listener receives
                    // the value current at its turn and the entry records what it was sent.
                    Object currentValue = ((EventSource) this.owner).value;
                    listenerEntry.value = currentValue;
                    listenerEntry.dispatch(listenerEntry.listener, currentValue);
                }
                return;
            case 5:
                ((ComponentHost) this.owner).statusListener.onStatus(((ConnectionStatus) this.arg).code, ((ConnectionStatus) this.arg).description);
                return;
            case 6:
                ((ClientHost) this.owner).eventHandler.handleEvent((SubchannelEvent) this.arg);
                return;
            case 7:
                Preconditions3.checkState("Channel must have been shut down", ((io.grpc.internal.g) ((ChannelHolder) this.owner).channelRef.channel).R.get());
                return;
            case 8:
                ((ClientConnector) this.owner).callback.onServiceEvent((ServiceEvent) this.arg);
                return;
            case 9:
                ClientConnector clientConnector = (ClientConnector) this.owner;
                clientConnector.callback.onStateEvent((StateEvent) this.arg);
                return;
            case 10:
                ((PanelHost) this.owner).target.accept((LayoutChangeCallback) this.arg);
                return;
            case 11:
                androidx.work.Logger.get().debug(WorkerHost.TAG, StringUtil.concat("Scheduling work ", ((WorkSpec) this.arg).id));
                ((WorkerHost) this.owner).scheduler.schedule((WorkSpec) this.arg);
                return;
            // Reports the dex load failure to the ad listener with code -1 and the owner as the
            // ad.
            case 12:
                ((AdListener) this.arg).onError((Ad) this.owner, new AdError(-1, "Can't load Audience Network Dex. Please, check that audience_network folder is inside of assets folder."));
                return;
            case 13:
                TransportCallback transportCallback = (TransportCallback) this.owner;
                AddressIndex addressIndex = transportCallback.index;
                // The address at the current position must be read before the groups are replaced
                // and the index is reset, because afterwards the index refers to the new list;
                // this requires the old groups to hold a valid position.
                SocketAddress previousAddress = (SocketAddress) ((AddressGroup) addressIndex.groups.get(addressIndex.groupIndex)).addresses.get(addressIndex.addressIndex);
                addressIndex.groups = (List) this.arg;
                addressIndex.reset();
                transportCallback.addressGroups = (List) this.arg;
                TransportRef transportRef = null;
                // Only a READY or CONNECTING subchannel checks whether its address survived; in
                // other states the reset index simply stands.
                if (transportCallback.stateInfo.state == ConnectivityState.READY || transportCallback.stateInfo.state == ConnectivityState.CONNECTING) {
                    AddressIndex addressIndex2 = transportCallback.index;
                    // Keep the current address if it is still present in the new groups
                    boolean found = false;
                    // Example: old groups [[A, B]] positioned at B and new groups [[C], [B]]; B is
                    // found at group 1, address 0, the index points there, and the transport is
                    // kept.
                    for (int i = 0; i < addressIndex2.groups.size(); i++) {
                        int indexOf = ((AddressGroup) addressIndex2.groups.get(i)).addresses.indexOf(previousAddress);
                        if (indexOf != -1) {
                            addressIndex2.groupIndex = i;
                            addressIndex2.addressIndex = indexOf;
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        // READY with the address gone: the active transport is detached for
                        // delayed shutdown, the index is reset, and the state becomes IDLE.
                        if (transportCallback.stateInfo.state == ConnectivityState.READY) {
                            transportRef = transportCallback.activeTransport;
                            transportCallback.activeTransport = null;
                            transportCallback.index.reset();
                            TransportCallback.setState(transportCallback, ConnectivityState.IDLE);
                        } else {
                            // CONNECTING with the address gone: the pending attempt is closed at
                            // once with a CLOSED status and a new transport is started.
                            transportCallback.pendingTransport.shutdown(ConnectionStatus.CLOSED.withDescription("InternalSubchannel closed pending transport due to address change"));
                            transportCallback.pendingTransport = null;
                            transportCallback.index.reset();
                            TransportCallback.startNewTransport(transportCallback);
                        }
                    }
                }
                if (transportRef != null) {
                    // A transport already waiting for delayed shutdown is closed immediately and
                    // its timer cancelled, so this path leaves only one transport waiting.
                    if (transportCallback.shutdownTask != null) {
                        transportCallback.shutdownTransport.shutdown(ConnectionStatus.CLOSED.withDescription("InternalSubchannel closed transport early due to address change"));
                        transportCallback.shutdownTask.cancel();
                        transportCallback.shutdownTask = null;
                        transportCallback.shutdownTransport = null;
                    }
                    transportCallback.shutdownTransport = transportRef;
                    // The detached transport's shutdown is scheduled five seconds later, and the
                    // handle is kept so a later address change can cancel it.
                    transportCallback.shutdownTask = transportCallback.syncContext.schedule(new TaskRunnable(17, this), 5L, TimeUnit.SECONDS, transportCallback.scheduledExecutor);
                }
                return;
            case 14:
                // Iterates over a copy, so a listener can add or remove listeners during
                // onShutdown without disturbing the loop.
                for (ShutdownListener listener : new ArrayList<ShutdownListener>(((TransportCallback) this.owner).listeners)) {
                    listener.onShutdown((ConnectionStatus) this.arg);
                }
                return;
            case 15:
                SerialTaskQueue taskQueue = (SerialTaskQueue) this.owner;
                ExceptionHandler exceptionHandler = taskQueue.dispatcher;
                int i2 = 0;
                // Run up to 16 queued tasks in a row, then hand back to the dispatcher if it needs to
                do {
                    // A throwing task is reported through CoroutineExceptions.handle and does not
                    // stop the rest of the batch.
                    try {
                        ((Runnable) this.arg).run();
                    } catch (Throwable th) {
                        CoroutineExceptions.handle(EmptyCoroutineContext.INSTANCE, th);
                    }
                    // A null from poll means the queue is empty, which ends the runner without
                    // re-dispatch.
                    Runnable next = taskQueue.poll();
                    if (next == null) {
                        return;
                    }
                    this.arg = next;
                } while (++i2 < 16 || !Coroutines.isDispatchNeeded(exceptionHandler, taskQueue));
                // Re-posts this same runner, whose arg already holds the next task, so the queue
                // resumes later without losing that task.
                Coroutines.dispatch(exceptionHandler, taskQueue, this);
                return;
            case 16:
                ((PendingAction) this.arg).run();
                // After the action runs, an ActionRunnable2 for the owning request is posted to
                // the parent environment's main executor.
                PendingRequest componentHost = (PendingRequest) this.owner;
                componentHost.parent.environment.mainExecutor.execute(new ActionRunnable2(componentHost, 2));
                return;
            case 17:
                ((DispatchTarget) this.owner).onDispatch((ExecutorDispatcher) this.arg);
                return;
            case 18:
                RequestProcessor processor = (RequestProcessor) this.owner;
                // Looks up a request for the processor's current config; when none is found,
                // nothing is delivered.
                PendingRequest pendingRequest = processor.findRequest(processor.config.current, false);
                if (pendingRequest != null) {
                    ((RequestProcessor) this.owner).executor.execute(new RequestDelivery(this, pendingRequest, false, 20));
                    return;
                }
                return;
            case 19:
                ((RequestProcessor) ((ReferenceSet) this.owner).processor).executor.execute(new DeferredRunnable(6, this));
                return;
            case 20:
                ((RequestProcessor) ((ReferenceSet) this.owner).processor).listeners.accept((LayoutChangeCallback) this.arg);
                return;
            case 21:
                // androidx.fragment.app.SpecialEffectsController and its Operation are package-private.
                Object fragmentController = this.owner;
                ((List) LibraryAccess.get(fragmentController, "mPendingOperations")).remove(this.arg);
                ((List) LibraryAccess.get(fragmentController, "mRunningOperations")).remove(this.arg);
                return;
            case 22:
                WorkForegroundTask foregroundTask = (WorkForegroundTask) this.owner;
                SettableFuture resultFuture = foregroundTask.future;
                ListenableWorker worker = foregroundTask.worker;
                WorkSpec workSpec = foregroundTask.workSpec;
                try {
                    // get() blocks this thread until the foreground-info future completes; a
                    // failure there, like the null case below, lands in the catch and fails
                    // resultFuture.
                    ForegroundInfo foregroundDetails = (ForegroundInfo) ((SettableFuture) this.arg).get();
                    if (foregroundDetails != null) {
                        androidx.work.Logger.get().debug(WorkForegroundTask.TAG, "Updating notification for " + workSpec.workerClassName);
                        // Calls setRunInForeground(true) reflectively on the worker before the
                        // notification update is queued.
                        LibraryAccess.call(worker, "setRunInForeground", new Class[]{boolean.class}, true);
                        ForegroundUpdater updater = foregroundTask.foregroundUpdater;
                        Context context = foregroundTask.context;
                        UUID id = worker.getId();
                        SettableFuture updateFuture = SettableFuture.create();
                        ((Holder) updater.executor).runTask(new ForegroundUpdateRunnable(updater, updateFuture, id, foregroundDetails, context, 1));
                        // resultFuture now completes with whatever updateFuture completes with.
                        resultFuture.setFuture(updateFuture);
                    } else {
                        // Thrown inside the try, so the catch below turns it into resultFuture's
                        // exception instead of letting it escape run.
                        throw new IllegalStateException("Worker was marked important (" + workSpec.workerClassName + ") but did not provide ForegroundInfo");
                    }
                } catch (Throwable th3) {
                    resultFuture.setException(th3);
                    return;
                }
                return;
            case 23:
                ListenerHolder listenerHolder = (ListenerHolder) this.arg;
                ByteArrayNotifier notifier = (ByteArrayNotifier) this.owner;
                ListenerHolder.ListenerKey listenerKey = listenerHolder.b;
                // Without a listener key there is nothing to notify, and the payload is not
                // parsed.
                if (listenerKey != null) {
                    MatcherRegistration eventTask = listenerKey.a;
                    zzpl message;
                    try {
                        byte[] payload = notifier.payload;
                        zzadf defaultRegistry = zzadf.b;
                        int runtimeMode = ProtoRuntime.mode;
                        message = zzpl.z(payload, zzadf.c);
                    } catch (zzaeh parseError) {
                        // A payload that fails to parse with zzaeh is dropped silently.
                        return;
                    }
                    // Notify the callback at most once, even if several matchers accept the message
                    boolean notified = false;
                    for (zzqc matcher : (CopyOnWriteArrayList<zzqc>) ((zzqe) eventTask.registry).f) {
                        // Each matcher's a() still runs after a notification, because it is
                        // evaluated before the notified check.
                        if (matcher.a((zzaef) message.y()) && !notified) {
                            ((zzqm) eventTask.callback).zza();
                            notified = true;
                        }
                    }
                }
                return;
            case 24:
                // A RemoteException from the load call is passed to zzo.d and swallowed.
                try {
                    ((AdLoader) this.arg).b.E(zzq.a(((AdLoader) this.arg).a, (zzeh) this.owner));
                    return;
                } catch (RemoteException remoteException) {
                    zzo.d("Failed to load ad.", remoteException);
                    return;
                }
            // The client's O call comes first, and then the callback receives the same
            // SERVICE_TIMEOUT result.
            case 25:
                ((BillingClientImpl) this.arg).O(zzjn.EXECUTE_ASYNC_TIMEOUT, 9, BillingClientImpl.Results.SERVICE_TIMEOUT);
                ((BillingResponseCallback) this.owner).onResult(BillingClientImpl.Results.SERVICE_TIMEOUT, zzca.t());
                return;
            case 26:
                zzaeq adapter = (zzaeq) this.arg;
                zzjd lock = (zzjd) this.owner;
                // The empty synchronized block only acquires and releases lock's monitor, so this
                // thread waits until no other thread holds it.
                synchronized (lock) {
                }
                String tag = zzfm.a;
                // lock is then passed to adapter.b.f outside the monitor.
                adapter.b.f(lock);
                return;
            case 27:
                BillingClientImpl billingConnection = (BillingClientImpl) this.arg;
                BillingResult eventData = (BillingResult) this.owner;
                // Purchase updates go to the broadcast manager's listener with a null purchase
                // list; if no listener is set, the event is only logged.
                if (((PurchasesUpdatedListener) billingConnection.broadcastManager.listener) != null) {
                    ((PurchasesUpdatedListener) billingConnection.broadcastManager.listener).onPurchasesUpdated(eventData, null);
                    return;
                } else {
                    zzc.i("BillingClient", "No valid listener is set in BroadcastManager");
                    return;
                }
            case 28:
                zzat adTask = (zzat) this.arg;
                Executor executor = (zzhcp) this.owner;
                zzt adServices = zzt.C;
                zzax adHelper = adServices.o;
                Context adContext = adTask.a;
                // When adHelper.b returns false, adServices.o.c runs on this thread with the same
                // context and task values; otherwise an AdTaskRunnable is posted to the owner
                // executor.
                if (!adHelper.b(adContext, adTask.d, adTask.e)) {
                    adServices.o.c(adContext, adTask.d, adTask.e);
                } else {
                    executor.execute(new AdTaskRunnable(adTask, 4));
                }
                return;
            default:
                // If put is interrupted, the thread's interrupt status is set again so code
                // further up can still see it.
                try {
                    ((zzasx) this.owner).b.put((zzatl) this.arg);
                    return;
                } catch (InterruptedException interrupted) {
                    Thread.currentThread().interrupt();
                    return;
                }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                // Kind 0 names the class and adds the completer as an entry, so the text shows
                // which completer the runner feeds; other kinds use Object's default.
                zzgtn helper = new zzgtn(TaskRunner.class.getSimpleName());
                zzhcc completer = (zzhcc) this.owner;
                ToStringEntry entry = new ToStringEntry(21);
                helper.c.next = entry;
                helper.c = entry;
                entry.value = completer;
                return helper.toString();
            default:
                return super.toString();
        }
    }
}
