/*
 * Wraps one `target` object whose type depends on the constructor, and plays a different role for
 * each: Firebase Analytics event and screen logging, offline signal upload, toolbar menu
 * callbacks, a sparse index set, comma-joined number output, JSON string writing, a direction
 * check, billing logging, a license list listener and a route descriptor. Each method casts
 * `target` to the type it needs, so a method called on an instance built for another role throws
 * ClassCastException. The `enabled` flag is shared by all roles and means something different in
 * each. `type` matters only to `toString`.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;

import com.google.android.datatransport.Priority;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzbhw;
import com.google.android.gms.internal.ads.zzbic;
import com.google.android.gms.internal.ads.zzejw;
import com.google.android.gms.internal.ads.zzekc;
import com.google.android.gms.internal.ads.zzfos;
import com.google.android.gms.internal.ads.zziej;
import com.google.android.gms.internal.ads.zzifh;
import com.google.android.gms.internal.measurement.zzez;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzkr;
import com.google.android.gms.oss.licenses.zzp;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AnalyticsTracker implements DataListener, ItemWriter, MenuCallback, zzfos {
    /**
     * Meaning depends on the role: automatic screen reporting, a skip-upload switch, a guard
     * against re-entry, a built marker, a first-item marker, a billing init-failure marker,
     * whether a list was delivered, a default direction answer, or dynamic group support.
     */
    public boolean enabled;
    /**
     * Cast by every method to the type its role expects; built by whichever constructor was used.
     */
    public Object target;
    /**
     * Read only by `toString`, which handles 4 (license listener) and 5 (route list) and falls
     * back to Object's form otherwise.
     */
    public int type;

    /**
     * Reads the automatic screen reporting flag from the manifest meta-data into `enabled`, then,
     * unless `DebugFlags.skipCollectionSetup` is set, queues a MeasurementTask with `true` on the
     * analytics measurement object.
     */
    public AnalyticsTracker(ContextWrapper wrapper) {
        type = 0;
        target = FirebaseAnalytics.getInstance(wrapper);
        Bundle metaData = null;
        // A failed package lookup is swallowed, leaving metaData null so the flag keeps its
        // default of true.
        try {
            metaData = wrapper.getPackageManager().
                    getApplicationInfo(wrapper.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (Exception ex) { }
        boolean automaticScreenTrackingEnabled = true;
        if ((metaData != null)) {
            automaticScreenTrackingEnabled = metaData
                    .getBoolean("google_analytics_automatic_screen_reporting_enabled", true);
        }
        this.enabled = automaticScreenTrackingEnabled;
        if (DebugFlags.verboseLogging) {
            Log.i("Analytics", "Automatic track screen: " + automaticScreenTrackingEnabled);
        }

        if (!DebugFlags.skipCollectionSetup) {
            FirebaseAnalytics analytics = ((FirebaseAnalytics)target);
            Boolean verified = true;
            analytics.a_3.getClass();
            zzez measurement = analytics.a_3;
            measurement.c(new MeasurementTask(measurement, verified));
        }
    }

    /**
     * A null bundle gives null, and a missing "routes" list gives an empty one; null entries are
     * kept as null, which makes `toString` report isValid=false.
     */
    public static AnalyticsTracker fromBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }

        ArrayList<RouteGroup> routes = new ArrayList<>();
        ArrayList<Bundle> routeBundles = bundle.getParcelableArrayList("routes");
        if (routeBundles != null) {
            for (int i = 0; i < routeBundles.size(); i++) {
                Bundle routeBundle = routeBundles.get(i);
                routes.add(routeBundle != null ? new RouteGroup(routeBundle) : null);
            }
        }
        boolean supportsDynamicGroupRoute = bundle.getBoolean("supportsDynamicGroupRoute", false);
        return new AnalyticsTracker(routes, supportsDynamicGroupRoute);
    }

    /**
     * When `enabled` is set, deletes "OfflineUpload.db" and returns without reading the passed
     * database. Otherwise it parses every stored row, builds one aggregate message with the
     * package name, counters and times, hands it and version info to the logger, then empties the
     * table and resets three counters. It always returns null.
     */
    @Override
    public Object a_4(Object obj) {
        zzekc signalStore = ((zzekc)target);
        SQLiteDatabase writableDatabase = (SQLiteDatabase)obj;
        if (enabled) {
            signalStore.b.deleteDatabase("OfflineUpload.db");
            return null;
        } else {
            ArrayList arrayList = new ArrayList();
            Cursor query = writableDatabase.query("offline_signal_contents",
                new String[]{"serialized_proto_data"}, null, null, null, null, null);
            // Rows that fail to parse are logged and skipped, so one bad row does not stop the
            // upload.
            while (query.moveToNext()) {
                byte[] blob = query.getBlob(query.getColumnIndexOrThrow("serialized_proto_data"));
                try {
                    arrayList.add(zzbic.zzaf.zza.T(blob));
                } catch (zzifh e) {
                    int utilState = zze.b;
                    zzo.c("Unable to deserialize proto from offline signals database:");
                    zzo.c(e.getMessage());
                }
            }
            query.close();
            Context context = signalStore.b;
            String str = context.getPackageName();
            String MODEL = Build.MODEL;
            zziej signalsBuilder = zzbic.zzaf.E();
            signalsBuilder.k();
            ((zzbic.zzaf) signalsBuilder.b).J(str);
            signalsBuilder.k();
            ((zzbic.zzaf) signalsBuilder.b).K();
            int statistic0 = zzejw.a(writableDatabase, 0);
            signalsBuilder.k();
            ((zzbic.zzaf) signalsBuilder.b).G(statistic0);
            signalsBuilder.k();
            ((zzbic.zzaf) signalsBuilder.b).F(arrayList);
            int statistic1 = zzejw.a(writableDatabase, 1);
            signalsBuilder.k();
            ((zzbic.zzaf) signalsBuilder.b).H(statistic1);
            int statistic3 = zzejw.a(writableDatabase, 3);
            signalsBuilder.k();
            ((zzbic.zzaf) signalsBuilder.b).M(statistic3);
            zzt.C.k.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            signalsBuilder.k();
            ((zzbic.zzaf) signalsBuilder.b).I(currentTimeMillis);
            // If the statistic cursor has no rows, the last request time stays 0.
            Cursor requestTimeCursor = zzejw.c(writableDatabase, 2);
            long lastRequestTime = 0L;
            if (requestTimeCursor.getCount() > 0) {
                requestTimeCursor.moveToNext();
                lastRequestTime = requestTimeCursor.getLong(requestTimeCursor.getColumnIndexOrThrow("value"));
            }
            requestTimeCursor.close();
            signalsBuilder.k();
            ((zzbic.zzaf) signalsBuilder.b).L(lastRequestTime);
            zzbic.zzaf offlineSignals = (zzbic.zzaf) signalsBuilder.l();
            int size = arrayList.size();
            // Keeps the largest R() among signals whose S() is ENUM_TRUE; with R values 5 and 9
            // marked true and 12 not, the result is 9.
            long latestSuccessTime = 0;
            for (int i = 0; i < size; i++) {
                zzbic.zzaf.zza signal = (zzbic.zzaf.zza) arrayList.get(i);
                if (signal.S() == zzbic.zzq.ENUM_TRUE && signal.R() > latestSuccessTime) {
                    latestSuccessTime = signal.R();
                }
            }
            // The statistic row is updated only when some signal qualified, so a batch with no
            // qualifying signal leaves the stored time unchanged.
            if (latestSuccessTime != 0) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("value", Long.valueOf(latestSuccessTime));
                String str2 = "statistic_name = 'last_successful_request_time'";
                writableDatabase.update("offline_signal_statistics", contentValues, str2, null);
            }
            zzbhw clearcutLogger = signalStore.a;
            // The message is attached only while the logger's `c` flag is set; a
            // NullPointerException from the builder is reported through `zzt.C.h.f` rather than
            // thrown.
            synchronized (clearcutLogger) {
                zzbic.zzaf signals = offlineSignals;
                if (clearcutLogger.c) {
                    try {
                        zziej eventBuilder = clearcutLogger.b;
                        eventBuilder.k();
                        ((zzbic.zzt) eventBuilder.b).M(signals);
                    } catch (NullPointerException e) {
                        zzt.C.h.f("AdMobClearcutLogger.modify", e);
                    }
                }
            }
            VersionInfoParcel versionInfoParcel = signalStore.c;
            zziej versionBuilder = zzbic.zzar.F();
            int version = versionInfoParcel.b;
            versionBuilder.k();
            ((zzbic.zzar) versionBuilder.b).G(version);
            int subVersion = versionInfoParcel.c;
            versionBuilder.k();
            ((zzbic.zzar) versionBuilder.b).H(subVersion);
            // Variant is 0 when the version parcel's `d` flag is set and 2 otherwise.
            int variant = versionInfoParcel.d ? 0 : 2;
            versionBuilder.k();
            ((zzbic.zzar) versionBuilder.b).E(variant);
            zzbic.zzar versionInfo = (zzbic.zzar) versionBuilder.l();
            clearcutLogger.a(new MultiplexCallback(29, versionInfo));
            clearcutLogger.b(10004);
            // Clearing after the handoff means the next call starts from an empty content table
            // and reset counters.
            writableDatabase.delete("offline_signal_contents", null, null);
            zzejw.d(writableDatabase, "failed_requests");
            zzejw.d(writableDatabase, "total_requests");
            zzejw.d(writableDatabase, "completed_requests");
            return null;
        }
    }

    /**
     * `enabled` guards against re-entry: a nested call made while closing returns at once. The
     * flag is cleared again after the window callback has been told that panel 108 closed.
     */
    @Override
    public void closeMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        ToolbarPanelHost host = (ToolbarPanelHost)target;
        if (enabled) {
            return;
        }
        enabled = true;
        ActionMenuView menuView = host.toolbarWrapper.toolbar.menuView;
        if (menuView != null) {
            // The menu view's presenter hides its overflow menu and any open submenu popup.
            menuView.dismissPopupMenus();
        }
        host.windowCallback.onPanelClosed(108, menu);
        enabled = false;
    }

    /**
     * Allowed only before `build`; the checkState fails once `enabled` has been set.
     */
    public void markIndex(int index) {
        boolean notBuilt = !enabled;
        Assertions.checkState(notBuilt);
        ((SparseBooleanArray) this.target).append(index, true);
    }

    /**
     * `enabled` true marks the next value as the first, so no separator goes before it; starting
     * true, sizes 3 and 5 give "3, 5". The item itself is not used.
     */
    @Override
    public void writeItem(WritableItem item, int size) {
        StringBuilder sb = (StringBuilder)target;
        if (enabled) {
            enabled = false;
        } else {
            sb.append(", ");
        }
        sb.append(size);
    }

    /**
     * One-shot: the first call sets `enabled`, and any later call or `markIndex` fails the
     * checkState.
     */
    public IndexFlags build() {
        boolean notBuilt = !enabled;
        Assertions.checkState(notBuilt);
        enabled = true;
        IndexFlags flags = new IndexFlags((SparseBooleanArray)target);
        return flags;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Replaces the adapter's contents with the delivered list and refreshes it; `enabled` records
     * that a delivery happened.
     */
    @Override
    public void onChanged(Object items) {
        zzp licenses = (zzp)target;
        List list = (List) items;

        licenses.Z.clear();
        licenses.Z.addAll(list);
        licenses.Z.notifyDataSetChanged();
        enabled = true;
    }

    /**
     * Scans the first `count` characters for the first strongly directional one. Right-to-left
     * kinds (1, 2, 16, 17) return true, left-to-right kinds (0, 14, 15) return false, and if none
     * is found, or no key is set, the answer is `enabled`.
     */
    public boolean isLtrPrefix(CharSequence sequence, int count) {
        if (sequence != null && count >= 0 && sequence.length() - count >= 0) {
            if ((ExceptionKey)target == null) {
                return this.isEnabled();
            } else {
                int result = 2;

                int index;
                // The loop stops as soon as `result` leaves 2, so only the first strong character
                // decides.
                for(index = 0; index < count && result == 2; ++index) {
                    byte directionality = Character.getDirectionality(sequence.charAt(index));
                    AnalyticsTracker heuristic = TextDirections.defaultHeuristic;
                    switch(directionality) {
                        case 0:
                            result = 1;
                            break;
                        case 1:
                        case 2:
                            result = 0;
                            break;
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        default:
                            result = 2;
                            break;
                        case 14:
                        case 15:
                            result = 1;
                            break;
                        case 16:
                        case 17:
                            result = 0;
                    }
                }

                switch(result) {
                    case 0:
                        return true;
                    case 1:
                        return false;
                    case 2:
                    default:
                        return this.isEnabled();
                }
            }
        } else {
            // Reached for a null sequence, a negative count, or a count larger than the sequence
            // length.
            ArgumentErrors.raise();
            return false;
        }
    }

    /**
     * Reads the event name and params from the builder; nothing is sent when no analytics instance
     * is held.
     */
    public void logEvent(PlaybackRequestBuilder v) {
        FirebaseAnalytics firebaseAnalytics;
        Bundle bundle = (Bundle)v.params;
        String event = (String)v.name;
        if (DebugFlags.verboseLogging) {
            Log.d("Analytics", "Logging event=" + event + ", params=" + bundle);
        }
        firebaseAnalytics = (FirebaseAnalytics)target;
        if ((firebaseAnalytics != null)) {
            firebaseAnalytics.a(bundle, event);
        }
    }

    @Override
    public boolean onMenuOpened(MenuBuilder menu) {
        ((ToolbarPanelHost) target).windowCallback.onMenuOpened(108, menu);
        return true;
    }

    public void reset() {
        enabled = false;
    }

    /**
     * Makes room for one character at the current length, then writes it and advances the length.
     */
    public void appendChar(char ch) {
        CharArrayBuilder builder = (CharArrayBuilder)target;
        builder.ensureCapacity(builder.length, 1);
        char[] chars = (char[]) builder.chars;
        int position = builder.length++;
        chars[position] = ch;
    }

    /**
     * Appends `value` in double quotes, escaping characters whose code is below the escape table
     * length and has a nonzero entry. Characters are first copied without escaping; if one needs
     * escaping, the text from that character on is written again with escapes.
     */
    public void writeJsonString(String value) {
        value.getClass();
        CharArrayBuilder builder = (CharArrayBuilder)target;
        int length = value.length();
        char[] chars;
        // Reserves room for the raw text plus both quotes; escaping may need more, and that is
        // reserved per character later.
        builder.ensureCapacity(builder.length, length + 2);
        int quotePosition = builder.length;
        int start = quotePosition + 1;
        chars = (char[]) builder.chars;
        chars[quotePosition] = '"';
        length = value.length();
        value.getChars(0, length, chars, start);
        int end = start + length;
        int position = start;

        while(position < end) {
            char current = chars[position];
            // Characters at or beyond the table length are never escaped.
            if (current < JsonEscapes.escapeCodes.length && JsonEscapes.escapeCodes[current] != 0) {
                // Rewrite the rest of the string from here on, escaping as needed.
                int valueLength = value.length();
                int firstEscaped = position - start;

                for(int charIndex = firstEscaped; charIndex < valueLength; ++charIndex) {
                    // Two slots are reserved before each character, enough for a backslash pair;
                    // longer replacements reserve their own length.
                    builder.ensureCapacity(position, 2);
                    char ch = value.charAt(charIndex);
                    if (ch < JsonEscapes.escapeCodes.length) {
                        int escape = JsonEscapes.escapeCodes[ch];
                        if (escape != 0) {
                            // Code 1 takes its text from the replacement table; any other nonzero
                            // code is written as a backslash followed by that code as a character.
                            if (escape == 1) {
                                String replacement = JsonEscapes.replacements[ch];
                                replacement.getClass();
                                builder.ensureCapacity(position, replacement.length());
                                replacement.getChars(0, replacement.length(), (char[]) builder.chars, position);
                                position = position + replacement.length();
                                builder.length = position;
                            } else {
                                char[] target = (char[]) builder.chars;
                                target[position] = '\\';
                                target[position + 1] = (char)escape;
                                position += 2;
                                builder.length = position;
                            }
                        } else {
                            ((char[]) builder.chars)[position] = (char)ch;
                            ++position;
                        }
                    } else {
                        ((char[]) builder.chars)[position] = (char)ch;
                        ++position;
                    }
                }

                builder.ensureCapacity(position, 1);
                ((char[]) builder.chars)[position] = '"';
                ++position;
                builder.length = position;
                return;
            }

            ++position;
        }

        // With nothing to escape, the closing quote goes right after the copied text; "ab" at
        // length 0 gives `"ab"` and length 4.
        chars[end] = '"';
        builder.length = end + 1;
    }

    /**
     * Queues a SetPropertyTask with the name and value on the measurement object; does nothing
     * without an analytics instance.
     */
    public void setCustomDimension(String name, String value) {
        FirebaseAnalytics firebaseAnalytics;
        if (DebugFlags.verboseLogging) {
            Log.d("Analytics", "Tracking custom dimension name=" + name + ", value=" + value);
        }
        firebaseAnalytics = (FirebaseAnalytics)target;
        if ((firebaseAnalytics != null)) {
            firebaseAnalytics.a_3.getClass();
            zzez measurement = firebaseAnalytics.a_3;
            measurement.c(new SetPropertyTask(measurement, name, value));
        }
    }

    public void onStart() {

    }

    /**
     * Sends a "screen_view" event with the screen name and the activity's simple class name, but
     * only when automatic reporting (`enabled`) is off.
     */
    public void trackScreen(InsetsActivity activity, String screenName) {
        FirebaseAnalytics firebaseAnalytics;
        String string = screenName;
        boolean automatic = enabled;
        firebaseAnalytics = (FirebaseAnalytics)target;
        if (!automatic) {
            if (DebugFlags.verboseLogging) {
                Log.d("Analytics", "Tracking screen: ".concat(string));
            }
            if (firebaseAnalytics != null) {
                Bundle bundle = BundleUtils.bundleOf("screen_name", string);
                bundle.putString(
                        "screen_class",
                        activity.getClass().getSimpleName());
                firebaseAnalytics.a(bundle, "screen_view");
            }
        }
    }

    public void onStop() {

    }

    /**
     * `enabled` true is read as failed initialization and skips logging. Any Throwable from
     * scheduling is logged and not rethrown.
     */
    public void logBillingEvent(zzkr event) {
        if (this.enabled) {
            zzc.i("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        try {
            ((EventTransport)this.target).schedule(
                    new BillingEvent(event, Priority.DEFAULT),
                    new ScheduleCallback(16));
        } catch (Throwable th) {
            zzc.i("BillingLogger", "logging failed.");
        }
    }

    @Override
    public String toString() {
        switch (type) {
            case 4: return ((zzp)target).toString();
            case 5: {
                StringBuilder sb = new StringBuilder("MediaRouteProviderDescriptor{ routes=");
                final List<RouteGroup> routes = (List<RouteGroup>)target;
                sb.append(Arrays.toString(routes.toArray()));
                sb.append(", isValid=");
                // True only if every group is non-null and valid; an empty list counts as valid.
                boolean isValid = true;
                for (int i = 0, n = routes.size(); i < n; i++) {
                    RouteGroup group = routes.get(i);
                    if (group == null || !group.isValid()) {
                        isValid = false;
                        break;
                    }
                }
                sb.append(isValid);
                sb.append(" }");
                return sb.toString();
            }
        }
        return super.toString();
    }

    /**
     * Leaves `enabled` false; the boolean argument is not stored.
     */
    public AnalyticsTracker(Object target, int type, boolean len) {
        this.type = type;
        this.target = target;
    }

    public AnalyticsTracker(Object target, boolean enabled, int type) {
        this.type = type;
        this.target = target;
        this.enabled = enabled;
    }

    /**
     * Starts with `enabled` true, which for the number writer means no separator before the first
     * value.
     */
    public AnalyticsTracker(int type, Object target) {
        this.type = type;
        this.target = target;
        this.enabled = true;
    }

    /**
     * Type 9 leaves `target` null; any other type gets a fresh SparseBooleanArray for `markIndex`
     * and `build`.
     */
    public AnalyticsTracker(int async) {
        type = async;
        switch (async) {
            case 9: break;
            default: target = new SparseBooleanArray(); break;
        }
    }

    /**
     * Copies the routes into an unmodifiable list, or uses the shared empty list when none are
     * given, so later changes to the argument do not show here.
     */
    public AnalyticsTracker(ArrayList routes, boolean supportsDynamicGroup) {
        type = 5;
        this.target = routes.isEmpty()
                ? Collections.emptyList()
                : Collections.unmodifiableList(new ArrayList<>(routes));
        this.enabled = supportsDynamicGroup;
    }

    /**
     * Type 7; `boo` is the answer `isLtrPrefix` falls back to when no strong character decides.
     */
    public AnalyticsTracker(ExceptionKey key, boolean boo) {
        this(key, 7, false);
        enabled = boo;
    }

    /**
     * Type 4; only the adapter holder is kept, and the first argument is dropped.
     */
    public AnalyticsTracker(com.google.android.gms.oss.licenses.a a, zzp zzp) {
        type = 4;
        enabled = false;
        this.target = zzp;
    }
}
