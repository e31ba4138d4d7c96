/*
 * Implements many callback interfaces in one class, and the integer `type` chosen at construction
 * decides what each callback does. Every callback casts `target` to the class its branch expects,
 * so a `type` paired with the wrong kind of target fails with a ClassCastException. Only `a`, `f`,
 * `k` and `zza_5` switch on `type`; the other callbacks assume one fixed target class whatever the
 * `type` is. Several callbacks work in pairs on shared target state: `f` and `k` are the success
 * and failure paths for the same types, and `l` stores the loader's current response, which the
 * default branch of `zza_5` clears.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.activity.result.ActivityResult;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzt;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.google.android.gms.ads.nonagon.signalgeneration.zzbc;
import com.google.android.gms.internal.ads.zzafn;
import com.google.android.gms.internal.ads.zzard;
import com.google.android.gms.internal.ads.zzbew;
import com.google.android.gms.internal.ads.zzbex;
import com.google.android.gms.internal.ads.zzbhv;
import com.google.android.gms.internal.ads.zzbic$zza;
import com.google.android.gms.internal.ads.zzbic$zza$zzb;
import com.google.android.gms.internal.ads.zzbic$zzb;
import com.google.android.gms.internal.ads.zzbic$zzi;
import com.google.android.gms.internal.ads.zzbic$zzi$zza;
import com.google.android.gms.internal.ads.zzbic$zzt;
import com.google.android.gms.internal.ads.zzbic$zzt$zza;
import com.google.android.gms.internal.ads.zzbix;
import com.google.android.gms.internal.ads.zzbly;
import com.google.android.gms.internal.ads.zzbsw;
import com.google.android.gms.internal.ads.zzbtv;
import com.google.android.gms.internal.ads.zzbua;
import com.google.android.gms.internal.ads.zzbub;
import com.google.android.gms.internal.ads.zzbud;
import com.google.android.gms.internal.ads.zzbyo;
import com.google.android.gms.internal.ads.zzcbk;
import com.google.android.gms.internal.ads.zzcff;
import com.google.android.gms.internal.ads.zzcfy;
import com.google.android.gms.internal.ads.zzcgd;
import com.google.android.gms.internal.ads.zzcgh;
import com.google.android.gms.internal.ads.zzchk;
import com.google.android.gms.internal.ads.zzcju;
import com.google.android.gms.internal.ads.zzckj;
import com.google.android.gms.internal.ads.zzcvs;
import com.google.android.gms.internal.ads.zzcya;
import com.google.android.gms.internal.ads.zzcze;
import com.google.android.gms.internal.ads.zzdbv;
import com.google.android.gms.internal.ads.zzddc;
import com.google.android.gms.internal.ads.zzddd;
import com.google.android.gms.internal.ads.zzdfq;
import com.google.android.gms.internal.ads.zzdgf;
import com.google.android.gms.internal.ads.zzdiq;
import com.google.android.gms.internal.ads.zzdiw;
import com.google.android.gms.internal.ads.zzdix;
import com.google.android.gms.internal.ads.zzdls;
import com.google.android.gms.internal.ads.zzdnv;
import com.google.android.gms.internal.ads.zzdpw;
import com.google.android.gms.internal.ads.zzduo;
import com.google.android.gms.internal.ads.zzdwp;
import com.google.android.gms.internal.ads.zzecg;
import com.google.android.gms.internal.ads.zzecn;
import com.google.android.gms.internal.ads.zzedw;
import com.google.android.gms.internal.ads.zzefs;
import com.google.android.gms.internal.ads.zzegq;
import com.google.android.gms.internal.ads.zzegw;
import com.google.android.gms.internal.ads.zzegz;
import com.google.android.gms.internal.ads.zzehl;
import com.google.android.gms.internal.ads.zzejh;
import com.google.android.gms.internal.ads.zzejl;
import com.google.android.gms.internal.ads.zzese;
import com.google.android.gms.internal.ads.zzesi;
import com.google.android.gms.internal.ads.zzeso;
import com.google.android.gms.internal.ads.zzetz;
import com.google.android.gms.internal.ads.zzeu;
import com.google.android.gms.internal.ads.zzfby;
import com.google.android.gms.internal.ads.zzfkq;
import com.google.android.gms.internal.ads.zzfky;
import com.google.android.gms.internal.ads.zzfos;
import com.google.android.gms.internal.ads.zzfxq;
import com.google.android.gms.internal.ads.zzfyo;
import com.google.android.gms.internal.ads.zzgwt;
import com.google.android.gms.internal.ads.zzha;
import com.google.android.gms.internal.ads.zzhbm;
import com.google.android.gms.internal.ads.zzhcc;
import com.google.android.gms.internal.ads.zzhce;
import com.google.android.gms.internal.ads.zzhcf;
import com.google.android.gms.internal.ads.zziej;
import com.google.android.gms.internal.consent_sdk.zzap;
import com.google.android.gms.internal.consent_sdk.zzaz;
import com.google.android.gms.internal.consent_sdk.zzbe;
import com.google.android.gms.internal.consent_sdk.zzbf;
import com.google.android.gms.internal.consent_sdk.zzbs;
import com.google.android.gms.internal.consent_sdk.zzby;
import com.google.android.gms.internal.consent_sdk.zzca;
import com.google.android.gms.internal.consent_sdk.zzce;
import com.google.android.gms.internal.consent_sdk.zztf;
import com.google.android.gms.internal.consent_sdk.zztg;
import com.google.android.gms.internal.consent_sdk.zzti;
import com.google.android.gms.internal.consent_sdk.zztk;
import com.google.android.gms.internal.measurement.zzacb;
import com.google.android.gms.internal.measurement.zzacr;
import com.google.android.gms.internal.measurement.zzada;
import com.google.android.gms.internal.measurement.zzafc;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Objects;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdSignalCallbacks implements
    zztk,
    zzaz,
    zzha,
    zzfyo,
    zzcgh,
    CustomEventNativeListener,
    zzcju,
    zzhcc,
    ValueSupplier,
    zzdiw,
    zzbly,
    zzbyo,
    zzbhv,
    ObjectCallback,
    InstanceProvider,
    zzetz,
    zzhbm {

	/**
	 * Branch selector set once by a constructor. For example, 7 makes `a` fetch a new session, and
	 * 27 sends `f` and `k` to their default database branches.
	 */
	public final int type;
	/**
	 * Receiver, or for types 12 to 17 in `a` the payload, of every callback; its runtime class
	 * must match the cast of the branch that `type` selects.
	 */
	public final Object target;

	/**
	 * Builds the consent provider graph with type 2, keeping the `zztf` holder as target so that
	 * `getConsentInformation` can read through it.
	 */
	public AdSignalCallbacks(ConsentComponent consentComponent, zzbs consentSource) {
		this.type = 2;
		final zzti applicationModule = consentComponent.applicationModule;
		final zztg applicationContextProvider = zztg.a(new zzca(applicationModule));
		// A null source fails before any provider is built; `throw null` stops the constructor if
		// the fail call returns.
		if (consentSource == null) {
			NullChecks.fail("instance cannot be null");
			throw null;
		}
		final zzti consentSourceInstance = new zzti(consentSource);
		// The holder is created empty and passed into `consentManager` first, and its delegate is
		// assigned only at the end, once `consentProvider` exists.
		this.target = new zztf();
		final zztg storageProvider = consentComponent.storageProvider;
		final zzap formHelper = consentComponent.formHelper;
		final zztg contextProvider = consentComponent.contextProvider;
		final zzce consentManager = new zzce(applicationModule, applicationContextProvider, storageProvider, formHelper, (zztf)this.target, contextProvider);
		final zzby consentHelper = new zzby(applicationContextProvider, consentManager);
		final zztg clockProvider = consentComponent.clockProvider;
		final zztg consentFormProvider = consentComponent.consentFormProvider;
		final zztg consentProvider = zztg.a(new zzbf(applicationModule, clockProvider, applicationContextProvider, contextProvider, consentSourceInstance, consentHelper, consentFormProvider));
		// The delegate may only be set once
		if (((zztf)this.target).a != null) {
			UriErrors.fail();
			throw null;
		}
		((zztf)this.target).a = consentProvider;
	}

	private final void handleFailure(Throwable t) {}

	private final void handleError(Throwable t) {}

	@Override
	public void L_2() {
		((zzdwp)this.target).m.g();
	}

	/**
	 * Returns null unconditionally.
	 */
	@Override
	public JSONObject N() {
		return null;
	}

	/**
	 * For types 6 and 7 the argument is a session handed to the target; for types 12 to 17 and the
	 * default branch the roles swap, and the argument receives the target.
	 */
	@Override
	public void a(Object o) {
		final int type = this.type;
		final Object target = this.target;
		switch (type) {
		case 6:
			{
				final zzbub engine = (zzbub)target;
				final zzbsw session = (zzbsw)o;
				// `getClass()` throws a NullPointerException when the target is null.
				engine.getClass();
				// The engine field is set to 1 only when `C1()` is true; otherwise it is left
				// unchanged.
				if (session.C1()) {
					engine.h = 1;
				}
				return;
			}
		case 7:
			{
				final zzbsw session = (zzbsw)o;
				zze.k("Getting a new session for JS Engine.");
				final zzbud newSession = session.O();
				((zzbtv)target).a.a(newSession);
				return;
			}
		case 12:
			((zzddc)o).g0((com.google.android.gms.ads.internal.client.zze)target);
			return;
		case 13:
			((zzddd)o).C((zzdnv)target);
			return;
		case 14:
			((zzdfq)o).b((zzt)target);
			return;
		case 15:
			((zzdgf)o).o0((zzcbk)target);
			return;
		case 16:
			((zzdiq)o).f((zzbic$zzb)target);
			return;
		case 17:
			((zzbex)o).a0((zzbew)target);
			return;
		// Any type not listed above, including 0 and 2, lands here and casts the argument to
		// `zzdls`.
		default:
			((zzdls)o).a((zzbc)target);
			return;
		}
	}

	@Override
	public void b(long timestamp, zzeu data) {
		zzafn.a(timestamp, data, ((zzard)this.target).b);
	}

	/**
	 * Finishes a billing activity after reporting its result. Cast failures aside, `finish()` runs
	 * on every path, even when no receiver is registered.
	 */
	@Override
	public void c(Object o) {
		final ProxyBillingActivityV2 activity = (ProxyBillingActivityV2)this.target;
		final ActivityResult result = (ActivityResult)o;
		final Intent data = result.b;
		final int responseCode = zzc.e(data, "ProxyBillingActivityV2").a;
		final ResultReceiver receiver = activity.D;
		if (receiver != null) {
			// With no result intent, the receiver gets null extras but still gets the response
			// code.
			receiver.send(responseCode, data == null ? null : data.getExtras());
		}
		final int resultCode = result.a;
		// -1 is `Activity.RESULT_OK` and 0 is the billing OK code, so a dialog that is cancelled
		// (result 0) with response 0 is still logged.
		if (resultCode != -1 || responseCode != 0) {
			zzc.i("ProxyBillingActivityV2",
					"Billing program info dialog finished with resultCode " + resultCode + " and billing's responseCode: " + responseCode);
		}
		activity.finish();
	}

	@Override
	public void d(int code, long startTime, String message) {
		// Elapsed milliseconds: a start of 1000 with a current time of 1250 passes 250.
		final long elapsed = System.currentTimeMillis() - startTime;
		((zzfxq)this.target).e(code, elapsed, null, null, message);
	}

	/**
	 * Starts at most one collection per collector. Later calls while one is running get the same
	 * future back, and calls made in any state other than 1 or 3 get a failed future.
	 */
	@Override
	public ListenableFuture e(zzcbk request) {
		final zzegq collector = ((zzehl)this.target).b;
		final String requestData = request.h;
		ImmediateFuture failedFuture;
		// State checks and updates share the `collector.b` lock, so two concurrent calls cannot
		// both start a collection.
		synchronized (collector.b) {
			final int state = collector.h;
			if (state == 1 || state == 3) {
				if (collector.c) {
					// The existing future is returned as is; the new request data is ignored.
					return collector.a;
				}
				collector.h = 3;
				collector.c = true;
				collector.g = requestData;
				collector.f.u();
				final zzcgd future = collector.a;
				final CollectionTask task = new CollectionTask(collector, 0);
				final AdExecutor executor = zzcfy.h;
				// The task is attached to the same future that is returned, running on `zzcfy.h`.
				future.a.f(task, executor);
				return future;
			}
			// The failed future is built inside the lock and returned after the lock is released.
			failedFuture = zzhcf.b(new zzegz(2));
		}
		return failedFuture;
	}

	/**
	 * Success counterpart of `k`: types 10, 23, 24 and 25 update ad state, and every other type
	 * treats the argument as an `SQLiteDatabase`.
	 */
	@Override
	public void f(Object o) {
		switch (this.type) {
		case 10:
			{
				final zzcbk result = (zzcbk)o;
				((zzcze)this.target).f.A(true);
				return;
			}
		case 23:
			((zzecn)o).m = true;
			((zzedw)this.target).d.b();
			return;
		case 24:
			{
				final zzfky response = (zzfky)o;
				final ConfigFlag e7 = zzbix.e7;
				// This branch does nothing unless the `e7` flag is on.
				if ((Boolean)zzba.e.c.a(e7)) {
					final zzefs listener = (zzefs)this.target;
					final zzfkq responseInfo = response.b.b;
					listener.e.c(responseInfo.f);
					final zzejl stats = listener.e;
					final long value = responseInfo.g;
					// The value is written under the `stats.h` lock.
					synchronized (stats.h) {
						stats.c = value;
					}
				}
				return;
			}
		case 25:
			((zzegw)this.target).c.e0((zzfky)o);
			return;
		default:
			{
				final SQLiteDatabase database = (SQLiteDatabase)o;
				// Exceptions from the database function are caught and logged, so a failure never
				// reaches the caller; `String.valueOf` turns a null message into "null".
				try {
					((zzfos)this.target).a_4(database);
				} catch (Exception ex) {
					final String message = String.valueOf(ex.getMessage());
					final int logLevel = zze.b;
					zzo.c("Error executing function on offline signal database: ".concat(message));
				}
				return;
			}
		}
	}

	/**
	 * Sets an identifier from the target into a message nested two levels inside the builder. The
	 * innermost value is changed first, then placed into its parent, and the parent is then placed
	 * into the outermost builder, so each level receives the already updated child.
	 */
	@Override
	public void g(zzbic$zzt$zza builder) {
		final zziej adBuilder = (zzbic$zza$zzb)((zzbic$zzt)builder.b).G().x();
		final zziej infoBuilder = (zzbic$zzi$zza)((zzbic$zzt)builder.b).G().H().x();
		final String identifier = ((zzfky)this.target).b.b.b;
		infoBuilder.k();
		((zzbic$zzi)infoBuilder.b).F(identifier);
		adBuilder.k();
		((zzbic$zza)adBuilder.b).G((zzbic$zzi)infoBuilder.l());
		builder.k();
		((zzbic$zzt)builder.b).L((zzbic$zza)adBuilder.l());
	}

	@Override
	public void h(int code, long startTime) {
		// Same elapsed-time computation as `d`, without a message.
		final long elapsed = System.currentTimeMillis() - startTime;
		((zzfxq)this.target).b(code, elapsed);
	}

	@Override
	public void i(MotionEvent motionEvent) {}

	/**
	 * Valid only for an instance built by the consent constructor, whose target is the `zztf`
	 * holder.
	 */
	public zzbe getConsentInformation() {
		return (zzbe)((zztf)this.target).zzb_3();
	}

	/**
	 * Failure counterpart of `f`: type 23 ignores the error, and type 25 returns at once.
	 */
	@Override
	public void k(Throwable t) {
		final int type = this.type;
		final Object target = this.target;
		switch (type) {
		case 10:
			((zzcze)target).f.A(false);
			return;
		case 23:
			break;
		case 24:
			{
				final ConfigFlag e7 = zzbix.e7;
				// The code is parsed only when the `e7` flag is on and the message matches
				// `zzefs.h`; `Integer.parseInt` is applied to capture group 1.
				if ((Boolean)zzba.e.c.a(e7)) {
					final String message = t.getMessage();
					// A null message is matched as "", so the matcher is never built on null, and
					// the extra null check below still skips it.
					final Matcher matcher = zzefs.h.matcher(message == null ? "" : message);
					if (message != null && matcher.matches()) {
						final String code = matcher.group(1);
						final zzefs listener = (zzefs)target;
						final int parseInt = Integer.parseInt(code);
						listener.e.c(parseInt);
					}
				}
				break;
			}
		// The default case logs and then falls through into case 25's return; type 27 takes this
		// path.
		default:
			{
				final String message = String.valueOf(t.getMessage());
				final int logLevel = zze.b;
				zzo.c("Failed to get offline signal database: ".concat(message));
			}
		case 25:
			return;
		}
	}

	/**
	 * Replaces the loader's current response under the loader's lock, the same lock under which
	 * `zza_5` clears it.
	 */
	@Override
	public void l(zzcya adResponse) {
		final zzeso loader = (zzeso)this.target;
		final zzcvs response = (zzcvs)adResponse;
		synchronized (loader) {
			final zzcya previous = loader.i;
			// On the first response there is nothing to carry over, so the tracker copy and the
			// listener call are skipped.
			if (previous != null) {
				final zzdbv newTracker = response.j;
				if (newTracker != null) {
					final zzdbv oldTracker = previous.j;
					if (oldTracker != null) {
						// The tracker value is copied only when both the new and the old response
						// have a tracker.
						newTracker.a(oldTracker.a.get());
					}
				}
				final zzdix listeners = loader.i.c;
				listeners.getClass();
				listeners.D0(new ListenerCallback(null, false));
			}
			loader.i = response;
			// `a()` is called on the new response only after it has been stored, still inside the
			// lock.
			response.a();
		}
	}

	public void setPlaybackState(long position, boolean flag) {
		final zzchk player = ((zzckj)this.target).l;
		// Does nothing when the target has no player attached.
		if (player != null) {
			player.b(position, flag);
		}
	}

	/**
	 * Writes a nested message as a field. The tag comes first, then the size taken from
	 * `message.j(schema)`, then the body, written by the schema back through this object.
	 */
	public void writeMessage(int fieldNumber, Object value, MessageSchema schema) throws IOException {
		final zzada output = (zzada)this.target;
		final zzacb message = (zzacb)value;
		// Length-delimited wire type
		output.e(fieldNumber, 2);
		// The length prefix must precede the body and must equal the number of bytes that
		// `writeTo` emits, or readers lose their place in the stream.
		output.u(message.j(schema));
		schema.writeTo(message, this);
	}

	/**
	 * A `zzacr` value takes the `q` path; any other value is cast to `zzafc`, so an unrelated type
	 * throws a ClassCastException.
	 */
	public void writeBytesOrMessage(int fieldNumber, Object value) throws IOException {
		final boolean isBytes = value instanceof zzacr;
		final zzada output = (zzada)this.target;
		if (isBytes) {
			output.q(fieldNumber, (zzacr)value);
			return;
		}
		output.p(fieldNumber, (zzafc)value);
	}

	/**
	 * Collects adapter signal futures into `list` and combines them with the request bundle and a
	 * consent status, then returns one future that runs `SignalResultCallable` on `source.a`.
	 */
	@Override
	public ListenableFuture zza() {
		final zzfby source = (zzfby)this.target;
		final ConfigFlag qc = zzbix.qc;
		final zzba e = zzba.e;
		final boolean lowercase = (Boolean)e.c.a(qc);
		String adUnit = source.e.g;
		if (lowercase) {
			// `Locale.ROOT` keeps lowercasing independent of the device locale, which matters for
			// letters such as the Turkish dotted I.
			adUnit = adUnit.toLowerCase(Locale.ROOT);
		}
		final ConfigFlag k2 = zzbix.k2;
		Bundle bundle;
		if ((Boolean)e.c.a(k2)) {
			final zzecg extras = source.h;
			synchronized (extras) {
				// The bundle is copied while `extras` is locked, so later changes to `extras.a` do
				// not affect this request.
				bundle = new Bundle(extras.a);
			}
		}
		else {
			bundle = new Bundle();
		}
		final ConfigFlag c5 = zzbix.c5;
		String status;
		if ((Boolean)e.c.a(c5)) {
			final zzcff settings = com.google.android.gms.ads.internal.zzt.C.h.i().D1();
			// Gives "EMPTY" when `settings.e` is empty or `settings.g` is null, and otherwise
			// "VALID" or "INVALID" depending on `settings.b()`; it is "" when the `c5` flag is
			// off.
			status = !TextUtils.isEmpty(settings.e) && settings.g != null ? settings.b() ? "VALID" : "INVALID" : "EMPTY";
		}
		else {
			status = "";
		}
		final ArrayList list = new ArrayList<>();
		final JSONArray w = source.e.w;
		if (w != null) {
			// The map is keyed by adapter name, so when the name repeats the later entry replaces
			// the earlier one.
			final HashMap hashMap = new HashMap<>();
			for (int n = 0; n < w.length(); ++n) {
				try {
					final JSONObject jsonObject = w.getJSONObject(n);
					final JSONArray optJSONArray = jsonObject.optJSONArray("rtb_adapters");
					String adapterName = "";
					// Only the first name in `rtb_adapters` is used, and entries without a name
					// are skipped. For example, an entry with `rtb_adapters` set to ["X"] and data
					// {"k":1} maps "X" to a bundle holding k="1", because `optString` turns the
					// number into text.
					if (optJSONArray != null && optJSONArray.length() > 0) {
						adapterName = optJSONArray.getString(0);
					}
					if (!TextUtils.isEmpty(adapterName)) {
						final JSONObject optJSONObject = jsonObject.optJSONObject("data");
						final Bundle adapterBundle = new Bundle();
						if (optJSONObject != null) {
							final Iterator<String> keys = optJSONObject.keys();
							while (keys.hasNext()) {
								final String key = keys.next();
								adapterBundle.putString(key, optJSONObject.optString(key, ""));
							}
						}
						hashMap.put(adapterName, new zzesi(adapterName, true, true, false, adapterBundle));
					}
				}
				catch (JSONException ex) {
					// A malformed entry is reported and logged, and the loop moves on to the next
					// index.
					com.google.android.gms.ads.internal.zzt.C.h.f("RecursiveRtbAdapterMap.parseAdapters",
							new JSONException("Malformed RTB adapter config."));
					zze.l("Malformed RTB adapter config.", ex);
				}
			}
			source.a(list, hashMap);
		}
		else {
			final ConfigFlag t2 = zzbix.t2;
			final boolean flagEnabled = (Boolean)e.c.a(t2);
			final zzese adapterSource = source.c;
			final String requestKey = source.i;
			if (!flagEnabled) {
				// With `t2` off, each adapter gets its own future, with extras looked up by
				// adapter name in `source.e.d.m` (null when absent).
				for (Map.Entry entry : (Set<Map.Entry>)adapterSource.b(requestKey, adUnit).entrySet()) {
					final String key = (String)entry.getKey();
					final List value = (List)entry.getValue();
					final Bundle extrasBundle = source.e.d.m;
					list.add(source.b(key, value, extrasBundle != null ? extrasBundle.getBundle(key) : null, true, true));
				}
				source.a(list, adapterSource.a());
			}
			else {
				source.a(list, adapterSource.c(requestKey, adUnit));
			}
		}
		// The same `list` filled above is both combined into the future and given to the callable;
		// 10 is passed through unchanged.
		final zzhce combined = new zzhce(zzgwt.v(list), true);
		final SignalResultCallable callable = new SignalResultCallable(list, bundle, status, 10);
		return combined.a(source.a, callable);
	}

	@Override
	public Object zzb_3() {
		// Returns a new `ConsentHolder` on each call.
		final ConsentComponent component = (ConsentComponent)this.target;
		return new ConsentHolder(component.rootModule);
	}

	@Override
	public JSONObject L() {
		return null;
	}

	@Override
	public void zzb() {
		((zzdwp)this.target).c.D0(ListenerEvents.SECONDARY_EVENT);
	}

	public AdSignalCallbacks(zzbua owner, zzbtv engine) {
		this.type = 7;
		this.target = engine;
		// `owner` is only null-checked, never stored.
		Objects.requireNonNull(owner);
	}

	public AdSignalCallbacks(zzejh source, zzfos database) {
		// `source` is ignored; type 27 selects the database branches of `f` and `k`.
		this.type = 27;
		this.target = database;
	}

	public AdSignalCallbacks(zzada output) {
		this.type = 0;
		this.target = output;
		// Registers this object with the output so that nested messages written by a schema come
		// back through `writeMessage`.
		output.a = this;
	}

	public AdSignalCallbacks(int type, Object target) {
		this.type = type;
		this.target = target;
	}

	@Override
	public Object zza_3() {
		// Each call builds a new registration that listens for the install-status broadcast.
		final Context context = ((AppContextHolder)((ContextHolder)this.target).appContextHolder).context;
		return new ListenerRegistration(new ListenerTag("AppUpdateListenerRegistry"),
				new IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS"), context);
	}

	@Override
	public void zza_5() {
		switch (this.type) {
		case 19:
			{
				final zzdpw h = ((zzduo)this.target).d;
				if (h != null) {
					// Acts only when a `zzdpw` is attached to the target.
					h.i("_videoMediaView");
				}
				return;
			}
		case 20:
			((zzdwp)this.target).c.D0(ListenerEvents.PRIMARY_EVENT);
			return;
		default:
			{
				final zzeso target = (zzeso)this.target;
				// Clears the loader's stored response under its lock, so a later `l` starts
				// without a previous response to carry over.
				synchronized (target) {
					target.i = null;
					return;
				}
			}
		}
	}

}
