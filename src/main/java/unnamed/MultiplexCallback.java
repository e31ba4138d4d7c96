/*
 * Adapts many callback interfaces onto one object holding an int kind and an Object target. Each
 * interface method casts target to the type it needs. Methods shared by several uses switch on
 * kind and send every unlisted kind to their default branch. A kind must therefore be paired with
 * a target of the matching type, or the cast throws ClassCastException. Several methods act on
 * state owned by the target under its own lock, such as gVar.l or loader.b.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.Surface;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.client.zzt;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.ads.nonagon.signalgeneration.zzap;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.zabt;
import com.google.android.gms.common.internal.service.zab;
import com.google.android.gms.common.internal.service.zaj;
import com.google.android.gms.internal.ads.zzaan;
import com.google.android.gms.internal.ads.zzaaq;
import com.google.android.gms.internal.ads.zzadg;
import com.google.android.gms.internal.ads.zzaeq;
import com.google.android.gms.internal.ads.zzaet;
import com.google.android.gms.internal.ads.zzafn;
import com.google.android.gms.internal.ads.zzahm;
import com.google.android.gms.internal.ads.zzakf;
import com.google.android.gms.internal.ads.zzalw;
import com.google.android.gms.internal.ads.zzbg;
import com.google.android.gms.internal.ads.zzbhv;
import com.google.android.gms.internal.ads.zzbic;
import com.google.android.gms.internal.ads.zzbix;
import com.google.android.gms.internal.ads.zzbqp;
import com.google.android.gms.internal.ads.zzbsa;
import com.google.android.gms.internal.ads.zzbte;
import com.google.android.gms.internal.ads.zzbua;
import com.google.android.gms.internal.ads.zzbub;
import com.google.android.gms.internal.ads.zzcbk;
import com.google.android.gms.internal.ads.zzcci;
import com.google.android.gms.internal.ads.zzcfy;
import com.google.android.gms.internal.ads.zzcgd;
import com.google.android.gms.internal.ads.zzcit;
import com.google.android.gms.internal.ads.zzckj;
import com.google.android.gms.internal.ads.zzclb;
import com.google.android.gms.internal.ads.zzcmy;
import com.google.android.gms.internal.ads.zzcze;
import com.google.android.gms.internal.ads.zzddd;
import com.google.android.gms.internal.ads.zzddp;
import com.google.android.gms.internal.ads.zzdfq;
import com.google.android.gms.internal.ads.zzdiq;
import com.google.android.gms.internal.ads.zzdiw;
import com.google.android.gms.internal.ads.zzdnv;
import com.google.android.gms.internal.ads.zzdpw;
import com.google.android.gms.internal.ads.zzdqb;
import com.google.android.gms.internal.ads.zzdtk;
import com.google.android.gms.internal.ads.zzdvf;
import com.google.android.gms.internal.ads.zzecn;
import com.google.android.gms.internal.ads.zzedw;
import com.google.android.gms.internal.ads.zzega;
import com.google.android.gms.internal.ads.zzegq;
import com.google.android.gms.internal.ads.zzegz;
import com.google.android.gms.internal.ads.zzehl;
import com.google.android.gms.internal.ads.zzehr;
import com.google.android.gms.internal.ads.zzeiq;
import com.google.android.gms.internal.ads.zzeir;
import com.google.android.gms.internal.ads.zzeiz;
import com.google.android.gms.internal.ads.zzelv;
import com.google.android.gms.internal.ads.zzepp;
import com.google.android.gms.internal.ads.zzeu;
import com.google.android.gms.internal.ads.zzfky;
import com.google.android.gms.internal.ads.zzfmi;
import com.google.android.gms.internal.ads.zzfvf;
import com.google.android.gms.internal.ads.zzgwq;
import com.google.android.gms.internal.ads.zzha;
import com.google.android.gms.internal.ads.zzhbm;
import com.google.android.gms.internal.ads.zzhcc;
import com.google.android.gms.internal.ads.zzhcf;
import com.google.android.gms.internal.ads.zzhm;
import com.google.android.gms.internal.ads.zzhq;
import com.google.android.gms.internal.ads.zzhr;
import com.google.android.gms.internal.ads.zziej;
import com.google.android.gms.internal.ads.zznb;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.internal.oss_licenses.zzj;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;

// One callback class for many interfaces; kind selects which behaviour applies to target.
public final class MultiplexCallback implements RemoteCall, zabt, zzaaq, zzaet, zzhbm, zzakf, zzha, CustomEventInterstitialListener, zzcmy, InitializationCompleteCallback, zzhq, zzfvf, zzehr, zzhcc, OnCompleteListener, zzdiw, ConnectionListener, zzbhv {
    /**
     * Set at construction and read only by the switches below.
     */
    public final int kind;
    public final Object target;

    /**
     * No switch below names kind 14, so these instances always take the default branches.
     */
    public MultiplexCallback(AdComponent component) {
        this.kind = 14;
        this.target = new zzeir(component.cnzProvider, component.colProvider, new zzeiz(component.coxProvider), component.imyProvider, component.secondImyProvider);
    }

    private void ignoreError(Throwable th) {
    }

    private void ignoreFailure(Throwable th) {
    }

    private void ignoreThrowable(Throwable th) {
    }

    @Override
    public final void L() {
        zzadg renderer = (zzadg) this.target;
        // X0 is the Surface also checked in zzb; without one, A0 is not called.
        if (renderer.X0 != null) {
            renderer.A0(0, 1);
        }
    }

    @Override
    public final void a(Object obj) {
        switch (this.kind) {
            case 17: {
                zzddp listener = (zzddp) obj;
                String message = ((zzdnv) this.target).getMessage();
                // A null message falls back to "Internal show error.", and the code 12 goes with
                // it to zzfmi.d.
                listener.i(zzfmi.d(12, message == null ? "Internal show error." : message, null));
                return;
            }
            case 18:
                ((zzddd) obj).V((zze) this.target);
                return;
            case 19:
                ((zzdfq) obj).b((zzt) this.target);
                return;
            case 20:
                ((zzdiq) obj).y0((zzbic.zzb) this.target);
                return;
            // Any kind other than 17 to 20 lands here, treating obj as zzbqp and target as zzcci.
            default:
                ((zzbqp) obj).l0((zzcci) this.target);
                return;
        }
    }

    @Override
    public final void b(long j, zzeu buffer) {
        switch (this.kind) {
            case 7:
                zzafn.a(j, buffer, ((zzalw) this.target).I);
                return;
            default:
                // Any kind other than 7 expects a Holder target whose outputs array holds zzahm
                // entries.
                zzafn.b(j, buffer, (zzahm[]) ((Holder) this.target).outputs);
                return;
        }
    }

    @Override
    public final void c(String str) {
        // A RemoteException from the call is handed to zzo.d with an empty message and does not
        // reach the caller; d below does the same.
        try {
            ((zzbsa) this.target).b(str);
        } catch (RemoteException e) {
            zzo.d("", e);
        }
    }

    @Override
    public final void d() {
        try {
            ((zzbsa) this.target).K();
        } catch (RemoteException e) {
            zzo.d("", e);
        }
    }

    @Override
    public final ListenableFuture e(zzcbk request) {
        switch (this.kind) {
            case 27: {
                zzegq loader = (zzegq) this.target;
                Object lock = loader.b;
                ListenableFuture future;
                // Holding loader.b makes the check of loader.c and the updates after it one step,
                // so two concurrent calls cannot both start the load.
                synchronized (lock) {
                    int state = loader.h;
                    // Only states 1 and 2 accept a request; any other state gets the future
                    // zzhcf.b builds around zzegz(2).
                    if (state != 1 && state != 2) {
                        future = zzhcf.b(new zzegz(2));
                    } else if (loader.c) {
                        future = loader.a;
                    } else {
                        // On the first call the state becomes 2 and the request is stored. A
                        // TaskRunnable for the loader is then registered on result.a with zzcfy.h.
                        loader.h = 2;
                        loader.c = true;
                        loader.e = request;
                        loader.f.u();
                        zzcgd result = loader.a;
                        result.a.f(new TaskRunnable(1, loader), zzcfy.h);
                        future = result;
                    }
                }
                return future;
            }
            default:
                // Other kinds pass request.h to w5 on the object from target.c.zzb().
                return ((zzeiq) ((zzehl) this.target).c.zzb()).w5(request.h);
        }
    }

    @Override
    public final void f(Object obj) {
        switch (this.kind) {
            // k handles the same kinds 15, 22 and 23 with a Throwable; here kind 15 passes true to
            // R, where k passes false.
            case 15:
                ((zzcze) this.target).f.R(true);
                return;
            case 22: {
                zzdpw presenter = (zzdpw) this.target;
                presenter.m.P((zzclb) obj);
                zzdqb state = presenter.m;
                zzcgd pending;
                synchronized (state) {
                    pending = state.n;
                }
                zzelv session = presenter.g("Google", true);
                // With both a session and a pending result, the session is handed over. With no
                // session, the pending result is cancelled without interrupting. With no pending
                // result, nothing happens.
                if (session != null && pending != null) {
                    pending.a(session);
                } else if (pending != null) {
                    pending.cancel(false);
                }
                return;
            }
            case 23: {
                zzclb webView = (zzclb) obj;
                zzcgd result = (zzcgd) this.target;
                // A present webview gets a "/video" handler wrapping result in
                // VideoFutureCallback, and then J is called; a null one fails result with zzepp
                // code 1.
                if (webView != null) {
                    webView.j0("/video", new zzcit(new VideoFutureCallback(result)));
                    webView.J();
                    return;
                }
                result.b(new zzepp(1, "Missing webview from video view future."));
                return;
            }
            case 24:
                ((zzclb) obj).h0("sendMessageToNativeJs", (Map) this.target);
                return;
            case 25:
                ((zzecn) obj).n = true;
                ((zzedw) this.target).d.b();
                return;
            default: {
                zzfky fky = (zzfky) obj;
                // Runs only when the flag read for zzbix.O2 is true; otherwise fky is ignored.
                if ((Boolean) zzba.e.c.a(zzbix.O2)) {
                    ((zzega) this.target).k.e0(fky);
                }
                return;
            }
        }
    }

    @Override
    public final void g(zzbic.zzt.zza builder) {
        // Copies the nested zzm out of builder through E().x(), sets value on it, then writes it
        // back with K. Each k() call comes before writing into that builder's b.
        zziej inner = (zzbic.zzm.zza) ((zzbic.zzt) builder.b).E().x();
        zzbic.zzar value = (zzbic.zzar) this.target;
        inner.k();
        ((zzbic.zzm) inner.b).G(value);
        builder.k();
        ((zzbic.zzt) builder.b).K((zzbic.zzm) inner.l());
    }

    @Override
    public final void i(int i) {
        com.google.android.gms.common.api.internal.g gVar = (com.google.android.gms.common.api.internal.g) this.target;
        Lock lock = gVar.l;
        // lock and lock2 read the same field, so the lock released in finally is the one taken.
        Lock lock2 = gVar.l;
        lock.lock();
        try {
            // gVar.k flips on each call. When it is false, it is set and onConnectionSuspended
            // goes to gVar.c. When it is true, it is cleared, i goes to gVar.b, and j and i are
            // nulled.
            if (gVar.k) {
                gVar.k = false;
                gVar.b.i(i);
                gVar.j = null;
                gVar.i = null;
            } else {
                gVar.k = true;
                gVar.c.onConnectionSuspended(i);
            }
        } finally {
            lock2.unlock();
        }
    }

    @Override
    public final void k(Throwable th) {
        switch (this.kind) {
            case 15:
                ((zzcze) this.target).f.R(false);
                return;
            case 22:
                // The throwable is passed on only when the flag for zzbix.p6 is true; kinds other
                // than 15, 22 and 23 ignore it.
                if ((Boolean) zzba.e.c.a(zzbix.p6)) {
                    com.google.android.gms.ads.internal.zzt.C.h.g("omid native display exp", th);
                }
                return;
            case 23: {
                int i = com.google.android.gms.ads.internal.util.zze.b;
                // Kind 23 passes a message to zzo.c, then hands th to result.b; result is the same
                // future f wraps in VideoFutureCallback.
                zzo.c("Failed to load media data due to video view load failure.");
                ((zzcgd) this.target).b(th);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final List l(int i, zzbg group, int[] supports) {
        zzgwq builder = new zzgwq(4);
        // One TrackCandidate is built per track index from 0 to group.a − 1, each with its own
        // supports entry, so supports needs at least group.a entries. A group.a of 0 returns
        // builder.f() with nothing added.
        for (int i2 = 0; i2 < group.a; i2++) {
            zzaan parameters = (zzaan) this.target;
            builder.c(new TrackCandidate(i, group, i2, parameters, supports[i2]));
        }
        return builder.f();
    }

    @Override
    public final void onComplete(Task task) {
        TaskFuture future = (TaskFuture) this.target;
        if (task.isCanceled()) {
            future.cancel(false);
        } else if (task.isSuccessful()) {
            Object result = task.getResult();
            Object obj = result;
            // A null result is stored as FutureState.NULL_RESULT, because null is the unset value
            // compareAndSet expects.
            if (result == null) {
                obj = FutureState.NULL_RESULT;
            }
            // Only the first completion wins: if the value is no longer null, zzj.h is skipped.
            if (!FutureState.HELPER.compareAndSet(future, null, obj)) {
                return;
            }
            zzj.h(future);
        } else {
            Exception exception = task.getException();
            if (exception != null) {
                // Failures are wrapped in oss_licenses.a and stored through the same
                // compareAndSet.
                com.google.android.gms.internal.oss_licenses.a failure = new com.google.android.gms.internal.oss_licenses.a(exception);
                if (!FutureState.HELPER.compareAndSet(future, null, failure)) {
                    return;
                }
                zzj.h(future);
                return;
            }
            // A task that is neither cancelled nor successful but has no exception ends in
            // NullChecks.fail().
            NullChecks.fail();
        }
    }

    @Override
    public final void p(Bundle bundle) {
        com.google.android.gms.common.api.internal.g gVar = (com.google.android.gms.common.api.internal.g) this.target;
        gVar.l.lock();
        try {
            // p records success and r records the given result in gVar.j under the same lock
            // before calling g; i clears j back to null.
            gVar.j = ConnectionResult.RESULT_SUCCESS;
            gVar.g();
        } finally {
            gVar.l.unlock();
        }
    }

    @Override
    public final void r(ConnectionResult connectionResult) {
        com.google.android.gms.common.api.internal.g gVar = (com.google.android.gms.common.api.internal.g) this.target;
        gVar.l.lock();
        try {
            gVar.j = connectionResult;
            gVar.g();
        } finally {
            gVar.l.unlock();
        }
    }

    @Override
    public final void s(Api.AnyClient anyClient, TaskCompletionSource taskCompletionSource) {
        try {
            zaa service = (zaj) ((zab) anyClient).B();
            // The payload is written into a parcel from service.g() and sent with transaction code
            // 1. Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed.
            com.google.android.gms.common.internal.zab payload = (com.google.android.gms.common.internal.zab) this.target;
            Parcel parcel = service.g();
            zac.b(parcel, payload);
            try {
                service.a.transact(1, parcel, null, 1);
            } finally {
                // Recycled in finally, so the parcel is released even when transact throws.
                parcel.recycle();
            }
            // The task source is completed only after the send returns. Any Throwable, checked
            // ones included, is rethrown unchanged through sneakyThrow.
            taskCompletionSource.setResult(null);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void zza_5() {
        switch (this.kind) {
            case 4: {
                zznb listener = ((zzadg) this.target).J;
                if (listener != null) {
                    listener.zza();
                }
                return;
            }
            default: {
                DatabaseHolder databaseHolder = (DatabaseHolder) this.target;
                Objects.requireNonNull(com.google.android.gms.ads.internal.zzt.C.k);
                // Example: a startMillis of 1000 and a current time of 1250 add 250 to latencies.
                long currentTimeMillis = System.currentTimeMillis();
                long j = databaseHolder.startMillis;
                ArrayList arrayList = (ArrayList) databaseHolder.latencies;
                arrayList.add(Long.valueOf(currentTimeMillis - j));
                // The message shows element 0 of latencies, which is this latency only when the
                // list was empty before the add.
                String valueOf = String.valueOf(arrayList.get(0));
                int length = valueOf.length();
                // 52 is the combined length of the two literal parts, 48 and 4 characters, so the
                // builder needs no resize.
                StringBuilder sb = new StringBuilder(length + 52);
                sb.append("LoadNewJavascriptEngine(onEngLoaded) latency is ");
                sb.append(valueOf);
                sb.append(" ms.");
                com.google.android.gms.ads.internal.util.zze.k(sb.toString());
                // The delay is the value read for zzbix.d, taken in milliseconds as postDelayed
                // expects; the runnable gets the latency list and the start time.
                zzs.l.postDelayed(new EngineReadyRunnable((zzbub) databaseHolder.owner, (zzbua) databaseHolder.engineHandle, (zzbte) databaseHolder.engine, arrayList, j, 1), ((Integer) zzba.e.c.a(zzbix.d)).intValue());
                return;
            }
        }
    }

    @Override
    public final void zzb() {
        zzadg renderer = (zzadg) this.target;
        Surface surface = renderer.X0;
        if (surface != null) {
            zzaeq eventDispatcher = renderer.I0;
            Handler handler = eventDispatcher.a;
            if (handler != null) {
                // The timestamp is taken before posting, so it marks this call rather than the
                // moment the handler runs.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                handler.post(new SurfaceRenderedRunnable(eventDispatcher, surface, elapsedRealtime));
            }
            // a1 is set even when there is no handler to post to.
            renderer.a1 = true;
        }
    }

    /**
     * obj is not stored; only kind and target are kept.
     */
    public MultiplexCallback(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj2;
    }

    public MultiplexCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * source is only checked for null and is not kept; the zzdvf constructor below does the same.
     */
    public MultiplexCallback(zzdtk source, zzcgd result) {
        this.kind = 23;
        this.target = result;
        Objects.requireNonNull(source);
    }

    public MultiplexCallback(zzdvf source, Map message) {
        this.kind = 24;
        this.target = message;
        Objects.requireNonNull(source);
    }

    @Override
    public final ListenableFuture zza() {
        ListenableFuture d;
        zzap signalGenerator = (zzap) this.target;
        try {
            // Only a NullPointerException from the call chain is caught; it is returned through
            // zzhcf.b rather than thrown.
            d = signalGenerator.z5(signalGenerator.c, null, "BANNER", null, null, new Bundle()).a();
        } catch (NullPointerException e) {
            d = zzhcf.b(e);
        }
        return d;
    }

    @Override
    public final zzhr zza_3() {
        int i = zzckj.w;
        // The target must be a byte array here.
        return new zzhm((byte[]) this.target);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, and T is inferred as an unchecked type at the
        // call, so checked exceptions pass through. The RuntimeException return type lets callers
        // write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
