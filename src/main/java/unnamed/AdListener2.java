package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * The ads listener of a screen: its events are logged through the screen's analytics.
 */
public final class AdListener2 extends AdsListener {

    public AdListener2(FragmentActivity activity) {
        super(new AnalyticsTracker(activity));
    }
}
