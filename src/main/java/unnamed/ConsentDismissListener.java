/*
 * When the consent form closes, consent is applied if no error occurred, and an error is only
 * logged. The controller then drops its activity and callback. The callback receives true for
 * success, false on error, but only when the activity is still alive.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

// Listener called when the privacy policy form (may have) been dismissed
public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentController controller;

    public ConsentDismissListener(ConsentController controller) {
        this.controller = controller;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        if (formError != null) {
            // Form dismissed on error
            if (DebugFlags.enabled)
                Log.w(controller.tag, "Error showing consent form: " + formError.getErrorCode() + " " + formError.getMessage());
        } else
            // Form dismissed without error
            controller.applyConsent(true);

        // Both fields are cleared before the callback runs, so the result is delivered at most
        // once and the controller no longer keeps the activity.
        final Activity activity = controller.activity;
        final ConsentCallback callback = controller.callback;
        controller.activity = null;
        controller.callback = null;
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && callback != null)
            callback.onConsentResult(formError == null);
    }
}
