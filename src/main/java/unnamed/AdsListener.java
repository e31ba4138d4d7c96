package unnamed;

/**
 * Listener of an ad placement; its analytics tracker logs the ad events (AD_LIMIT when a limiter
 * reaches its limit).
 */
public abstract class AdsListener {

    public final AnalyticsTracker analytics;

    public AdsListener(AnalyticsTracker analytics) {
        this.analytics = analytics;
    }
}
