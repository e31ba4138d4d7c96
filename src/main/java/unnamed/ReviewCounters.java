package unnamed;

import android.content.Context;

/**
 * The stored statistics of the App review request: launches, events, first run, requests made and
 * when the last one was made, and whether the request is disabled for good.
 */
public final class ReviewCounters extends PreferenceStore {

    public final BooleanPreference disabled = new BooleanPreference(this, "disabled", false);
    public final IntegerPreference launchCount = new IntegerPreference(this, "launchCount", 0);
    public final IntegerPreference eventCount = new IntegerPreference(this, "eventCount", 0);
    public final DatePreference firstRunTime = new DatePreference(this, "firstRunTime");
    public final DatePreference requestCount = new DatePreference(this, "requestCount");
    public final DatePreference lastRequestTime = new DatePreference(this, "lastRequestTime");

    public ReviewCounters() {
        super("AppRater");
    }

    /**
     * Loads the stored values.
     */
    public void initialize(Context context) {
        load(context);
    }

    /**
     * Writes the changed values in the background.
     */
    public void save() {
        save(false);
    }

    /**
     * Writes what is still unsaved before the store is dropped.
     */
    public void release() {
        save(false);
    }
}
