package unnamed;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import it.selvitia.midi.MidiActivityMain;

/**
 * Completion of the Play review steps of AppReviewViewModel. Kind 0: the review info request
 * ended; with a result the Play flow is used, else the app's own dialog, once the activity is
 * resumed. Kind 1: the Play review flow ended; it tells nothing of the user's choice, so the event
 * is logged without a success value.
 */
public final class ReviewCompletionListener implements OnCompleteListener {

    public final AppReviewViewModel model;
    public final int kind;

    public ReviewCompletionListener(AppReviewViewModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 0:
                if (task.isSuccessful()) {
                    model.reviewInfo = (ReviewInfo) task.getResult();
                } else if (DebugFlags.enabled) {
                    Log.w("cc", "Review info not available", task.getException());
                }
                model.requestPending = true;
                model.tryShowReview();
                break;
            case 1:
                Activity activity = model.attachment != null ? model.attachment.lifecycleOwner : null;
                if (activity instanceof MidiActivityMain) {
                    ((MidiActivityMain) activity).logAppRater(null);
                }
                break;
            default:
                break;
        }
    }
}
