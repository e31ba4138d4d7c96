/*
 * Limits how often an ad event may happen in a sliding time window, and keeps its state in an
 * AdLimiterSettings store keyed by adsId. The store holds a history of event timestamps and a
 * forceTime deadline. isLimitReached drops timestamps older than the window, saves the list if
 * anything was dropped, and reports the limit as reached while the deadline lies ahead or when the
 * remaining events reach maxEvents. recordEvent appends the current time and, once the limit is
 * reached, has each listener's analytics target log an AD_LIMIT event.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;

public final class AdsLimiter {

    public final String adsId;
    public final long resetMillis;
    public final int maxEvents;
    public final HashSet<AdsListener> listeners = new HashSet<>();
    public final AdLimiterSettings store;

    /**
     * @param adsId        the ID of this instance, used to identify the instance in log messages
     * @param maxEvents    the number of events allowed during the event window
     * @param resetSeconds the duration of the event window in seconds
     * @param forceSeconds if non-negative, force the limit to be reached for this amount of seconds
     */
    public AdsLimiter(Context context, String adsId, int maxEvents, int resetSeconds, int forceSeconds) {
        if (DebugFlags.enabled) Log.d("AdsLimiter", "Creating AdsLimiter with id=" + adsId + ", maxEvents=" + maxEvents + ", resetSeconds=" + resetSeconds + ", forceSeconds=" + forceSeconds);
        this.adsId = adsId;
        this.maxEvents = maxEvents;
        // Multiplying by 1000L widens to long first, so large second counts cannot overflow int;
        // 3600 s becomes 3,600,000 ms.
        this.resetMillis = resetSeconds * 1000L;
        this.store = new AdLimiterSettings(adsId);
        store.load(context);
        // forceTime becomes an absolute wall-clock deadline; forceSeconds 60 blocks until now +
        // 60,000 ms. A negative value keeps whatever deadline load() read.
        if (forceSeconds >= 0) {
            store.forceTime.setValue(forceSeconds * 1000L + System.currentTimeMillis());
            store.save(false);
        }
    }

    public boolean isLimitReached() {
        long now = System.currentTimeMillis();
        long threshold = now - resetMillis;
        // The method works on a copy and writes it back with setValue, so the stored list is
        // replaced rather than edited in place.
        var events = new ArrayList<Long>();
        events.addAll((Collection<Long>) store.history.value);
        boolean eventsChanged = false;
        // Pruning from the front relies on ascending order, which recordEvent keeps by appending
        // the current time. An event exactly resetMillis old counts as expired: with resetMillis
        // 60,000 at now 100,000, events at or before 40,000 are dropped.
        while (!events.isEmpty() && events.get(0) <= threshold) {
            events.remove(0);
            eventsChanged = true;
        }
        if (eventsChanged) {
            store.history.setValue(events);
            store.save(false);
            if (DebugFlags.enabled) Log.d("AdsLimiter", "Removed expired events, id=" + adsId + ", recorded events: " + events);
        }
        // The deadline is checked after pruning, so expired events are still dropped and saved
        // even when the answer is forced.
        if (now < (Long) store.forceTime.value) {
            if (DebugFlags.enabled) Log.i("AdsLimiter", "Limit enforced for id=" + adsId);
            return true;
        } else if (maxEvents != 0 && maxEvents <= events.size()) {
            if (DebugFlags.enabled) Log.i("AdsLimiter", "Events limit reached for id=" + adsId + ", [" + (String) events.stream().map(time -> new Date(time).toString()).collect(Collectors.joining(", ")) + "]");
            return true;
        } else {
            return false;
        }
    }

    public void recordEvent() {
        // With maxEvents 0 nothing is recorded and no listener is told.
        if (maxEvents != 0) {
            var events = new ArrayList<Long>();
            events.addAll((Collection<Long>) store.history.value);
            events.add(System.currentTimeMillis());

            store.history.setValue(events);
            store.save(false);
            if (DebugFlags.enabled) Log.d("AdsLimiter", "New event, id=" + adsId + ", recorded events: " + events);
            // The limit is rechecked after appending, so listeners log AD_LIMIT on the call that
            // reaches the limit and on every later call while it stays reached.
            if (isLimitReached()) {
                for (AdsListener l : listeners) {
                    AnalyticsTracker analytics = l.analytics;
                    Bundle bundle = BundleUtils.bundleOf("AD_NAME", adsId);
                    if (DebugFlags.enabled) Log.d("Analytics", "Logging event=AD_LIMIT, params=" + bundle);
                    FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) analytics.target;
                    // Listeners whose tracker has no FirebaseAnalytics target are skipped without
                    // logging.
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.a(bundle, "AD_LIMIT");
                    }
                }
            }
        }
    }
}
