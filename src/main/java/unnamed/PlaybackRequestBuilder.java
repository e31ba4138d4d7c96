package unnamed;

import android.os.Bundle;

/**
 * An analytics event: its name and its parameters, as AnalyticsTracker.logEvent sends them.
 */
public final class PlaybackRequestBuilder {

    public final Object name;

    public final Object params;

    public PlaybackRequestBuilder(String name, Bundle params) {
        this.name = name;
        this.params = params;
    }
}
