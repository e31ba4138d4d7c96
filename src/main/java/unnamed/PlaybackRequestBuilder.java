package unnamed;

import android.os.Bundle;

/**
 * An analytics event: its name and its parameters, as AnalyticsTracker.logEvent sends them.
 */
public final class PlaybackRequestBuilder {

    public final Object name;

    public final Object params;

    /**
     * The crash report controller that the app-settings continuation of MultiHolder reads; null
     * for an analytics event.
     */
    public Object controller;

    public PlaybackRequestBuilder(String name, Bundle params) {
        this.name = name;
        this.params = params;
    }
}
