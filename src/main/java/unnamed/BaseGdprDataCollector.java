/*
 * Keeps one consent record per named preference set, decides from it whether data collection is
 * on, and pushes that flag to registered DataCollector instances. updateConsent writes and saves
 * the record, then onStatusChange forwards the new status to observers and calls notifyCollectors.
 * notifyCollectors sets the flag on every collector unless the GdprManager singleton has
 * notifications turned off. needsReconsent combines the stored status and date with retentionDays
 * to decide when consent must be asked again. Subclasses supply the edit fragment, the handler
 * class and the activity setup.
 */
package unnamed;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import it.selvitia.midi.MidiApplication;
import it.selvitia.util.gdpr.GdprEditFragment;
import it.selvitia.util.gdpr.GdprHandler$GdprType;

import java.util.LinkedHashSet;

public abstract class BaseGdprDataCollector implements DataCollectorObserver {

    public final String tag = getClass().getSimpleName();

    public final MidiApplication application;
    public final GdprPreferences prefs;
    public final GdprHandler$GdprType gdprType;
    public final String category;
    public final int retentionDays;

    public final LinkedHashSet<DataCollectorObserver> observers = new LinkedHashSet<>();
    public final LinkedHashSet<DataCollector> collectors = new LinkedHashSet<>();
    public final String sourceName;

    public BaseGdprDataCollector(String sourceName, MidiApplication application, String name,
                                 GdprHandler$GdprType gdprType, String category, int retentionDays) {
        this.sourceName = sourceName;
        this.application = application;
        // Preferences are loaded in the constructor, so the query methods read stored values from
        // the start.
        prefs = new GdprPreferences(name);
        prefs.load(application);
        this.gdprType = gdprType;
        this.category = category;
        this.retentionDays = retentionDays;
    }

    /**
     * Only gdprApplies values 0 and 1 count as decided; any other stored number means undecided.
     * The cast unboxes an Integer, so the stored value must be one.
     */
    public final boolean isConsentDetermined() {
        int gdprApplies = (Integer) prefs.gdprApplies.value;
        return gdprApplies == 0 || gdprApplies == 1;
    }

    /**
     * Collection is on while consent is undecided; once decided, it is on only when the status is
     * 1. For example, applies 1 with status 0 gives false.
     */
    public final boolean isCollectionEnabled() {
        int status = (Integer) prefs.gdprStatus.value;
        return !isConsentDetermined() || status == 1;
    }

    public boolean isForced() {
        return false;
    }

    /**
     * Returns true whenever consent is decided; otherwise it falls back to privacyApplies being 1.
     */
    public boolean isPersonalizedAllowed() {
        if (isConsentDetermined()) {
            return true;
        }
        int gdprApplies = (Integer) prefs.privacyApplies.value;
        return gdprApplies == 1;
    }

    public int getStatusValue() {
        return 0;
    }

    public int getOverrideStatus() {
        return 0;
    }

    public final void notifyCollectors() {
        // When the GdprManager flag is off, collectors keep their previous setting, and nothing
        // here re-sends it later.
        boolean notifyAllowed = GdprManager.INSTANCE.canNotifyDataCollectors;
        if (!notifyAllowed)
        {
            if (DebugFlags.enabled) {
                Log.d(tag, "Notification to data collectors blocked");
            }
            return;
        }
        boolean enabled = isCollectionEnabled();
        if (DebugFlags.enabled) {
            Log.i(tag, "User's data collection: " + enabled);
        }
        for (DataCollector collector : collectors) {
            collector.setCollectionEnabled(application, enabled);
        }
    }

    @Override
    public final void onInit(BaseGdprDataCollector collector) {
        if (DebugFlags.enabled) {
            Log.d(tag, "onInit");
        }
        // Observers hear the event before collectors are updated; the LinkedHashSet keeps
        // registration order and ignores duplicate observers.
        for (DataCollectorObserver listener : observers) {
            listener.onInit(collector);
        }
        notifyCollectors();
    }

    @Override
    public final void onStatusChange(BaseGdprDataCollector collector, int status) {
        if (DebugFlags.enabled) {
            TextHelper.logDebugWithInt("onStatusChange: ", status, tag);
        }
        for (DataCollectorObserver listener : observers) {
            listener.onStatusChange(collector, status);
        }
        notifyCollectors();
    }

    public final void addCollector(DataCollector collector) {
        // A new collector gets the current flag before it is stored, so it starts in step with the
        // consent state. Unlike notifyCollectors, this ignores the GdprManager flag. Adding the
        // same collector twice only sets its flag again.
        boolean enabled = isCollectionEnabled();
        if (DebugFlags.enabled) {
            Log.i(tag, "User's data collection: " + enabled);
        }
        collector.setCollectionEnabled(application, enabled);
        collectors.add(collector);
    }

    public final void updateConsent(Integer gdprApplies, Integer gdprStatus, boolean updateDate, Integer ccpaApplies) {
        // A null argument leaves that stored value unchanged. updateDate stamps the current time,
        // so needsReconsent then measures retention from now.
        if (gdprApplies != null) {
            prefs.gdprApplies.setValue(gdprApplies);
        }
        if (gdprStatus != null) {
            prefs.gdprStatus.setValue(gdprStatus);
        }
        if (updateDate) {
            prefs.gdprDate.setValue(System.currentTimeMillis());
        }
        if (ccpaApplies != null) {
            prefs.privacyApplies.setValue(ccpaApplies);
        }
        prefs.save(false);
        // The status passed on is read back from prefs, so when gdprStatus is null observers get
        // the previously stored value.
        int gdprStatusUpdated = (Integer) prefs.gdprStatus.value;

        onStatusChange(this, gdprStatusUpdated);
    }

    public abstract GdprEditFragment getEditFragment();

    public abstract Class getHandlerClass();

    public abstract void setupWith(FragmentActivity initializer);

    public final boolean needsReconsent() {
        // Undecided consent never needs reconsent, while a decided status of 0 always does.
        if (!isConsentDetermined()) {
            return false;
        }

        int status = (Integer) prefs.gdprStatus.value;
        if (status == 0) {
            return true;
        }

        // A zero or negative retentionDays disables expiry, and so does a missing or non-positive
        // saved date.
        if (retentionDays <= 0) {
            return false;
        }

        long consentTimestamp = (Long) prefs.gdprDate.value;
        if (consentTimestamp <= 0) {
            return false;
        }

        long currentTime = System.currentTimeMillis();
        // The long literal makes the product a long, so large day counts cannot overflow an int.
        // For example, 30 days gives 2,592,000,000 ms, and consent saved at time T expires once
        // the clock passes T plus that.
        long expirationTime = retentionDays * 86400000L;

        return currentTime > (consentTimestamp + expirationTime);
    }
}
