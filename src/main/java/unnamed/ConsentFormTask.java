package unnamed;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Loads the consent form of a {@link ConsentController}. Kind 0 shows the loaded form to the
 * controller's activity; kind 1 is the load of the setup, after which the controller has
 * finished initializing.
 */
public final class ConsentFormTask implements Runnable, UserMessagingPlatform.OnConsentFormLoadSuccessListener,
        UserMessagingPlatform.OnConsentFormLoadFailureListener {

    public final ConsentController controller;
    public final int kind;

    public ConsentFormTask(ConsentController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        UserMessagingPlatform.loadConsentForm(controller.application, this, this);
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        controller.consentForm = consentForm;
        if (kind == 1) {
            controller.onInit(controller);
            return;
        }
        Activity activity = controller.activity;
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed())
            consentForm.show(activity, new ConsentDismissListener(controller));
    }

    @Override
    public final void onConsentFormLoadFailure(FormError formError) {
        if (DebugFlags.enabled)
            Log.w(controller.tag, "Error loading consent form: " + formError.getErrorCode() + " " + formError.getMessage());
        if (kind == 1) {
            controller.onInit(controller);
            return;
        }
        // The form cannot be shown: the waiting callback gets the failure.
        new ConsentDismissListener(controller).onConsentFormDismissed(formError);
    }
}
