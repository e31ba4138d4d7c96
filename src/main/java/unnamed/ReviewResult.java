package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import it.selvitia.midi.MidiActivityMain;

/**
 * The answer to the app's own review request dialog: rate now (true) or no (false). Either answer
 * ends the requests and is logged; rating opens the app's store page.
 */
public final class ReviewResult implements ActivityAction {

    public final boolean rate;

    public ReviewResult(boolean rate) {
        this.rate = rate;
    }

    @Override
    public void onResult(InsetsActivity activity) {
        AppReviewViewModel model = (AppReviewViewModel) RetainedFragment.getOrCreate(activity, AppReviewViewModel.class, null);
        ReviewCounters counters = model.reviewStore;
        if (counters != null) {
            counters.disabled.setValue(Boolean.TRUE);
            counters.save();
        }
        if (activity instanceof MidiActivityMain) {
            ((MidiActivityMain) activity).logAppRater(rate);
        }
        if (rate) {
            String packageName = activity.getPackageName();
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                } catch (ActivityNotFoundException e2) {
                    ErrorReporter.report(e2);
                }
            }
        }
    }
}
