package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import it.selvitia.cmp.CmpGdpr$CmpConsentFragment;
import it.selvitia.cmp.CmpGdprScreen;
import it.selvitia.midi.MidiApplication;
import it.selvitia.util.gdpr.GdprEditFragment;
import it.selvitia.util.gdpr.GdprHandler$GdprType;

/**
 * The ads consent collector, answered through the consent form of the User Messaging Platform.
 * The form stores the user's choice as IAB TCF values, read back through {@link ConsentManager}.
 */
public final class ConsentController extends BaseGdprDataCollector {

    public ConsentInformation consentInformation;
    public ConsentForm consentForm;
    public boolean updating;

    /**
     * The activity the form is shown to and the callback told when it closes; both are cleared
     * once the form is dismissed.
     */
    public Activity activity;
    public ConsentCallback callback;

    public ConsentController(String id, MidiApplication application, String key, GdprHandler$GdprType type, String label, int retentionDays) {
        super(id, application, key, type, label, retentionDays);
    }

    @Override
    public final Class getHandlerClass() {
        return CmpGdprScreen.class;
    }

    @Override
    public final GdprEditFragment getEditFragment() {
        return new CmpGdpr$CmpConsentFragment();
    }

    /**
     * Asks the consent service whether consent is required; ConsentUpdateListener goes on.
     */
    @Override
    public final void setupWith(FragmentActivity activity) {
        consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        setUpdating(true);
        ConsentUpdateListener listener = new ConsentUpdateListener(this);
        consentInformation.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(), listener, listener);
    }

    public final void setUpdating(boolean updating) {
        this.updating = updating;
    }

    public final boolean isFormRequired() {
        return consentInformation != null
                && consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED
                && consentInformation.isConsentFormAvailable();
    }

    /**
     * Runs the task on the main thread, at once when already there.
     */
    public final void runTask(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper())
            task.run();
        else
            new Handler(Looper.getMainLooper()).post(task);
    }

    /**
     * Shows the consent form to the activity; the callback gets the outcome.
     */
    public final void showForm(Activity activity, ConsentCallback callback) {
        this.activity = activity;
        this.callback = callback;
        runTask(new ConsentFormTask(this, 0));
    }

    /**
     * 1 when GDPR applies, 2 when it does not, 0 until the consent service has answered.
     */
    @Override
    public final int getStatusValue() {
        if (consentInformation == null || updating
                || consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.UNKNOWN)
            return 0;
        return ((Integer) new ConsentManager(application).gdprApplies.value) == 1 ? 1 : 2;
    }

    /**
     * Stores the choice made in the form: status 1 with the consent ads need, else 2.
     */
    public final void applyConsent(boolean updateDate) {
        ConsentManager tcf = new ConsentManager(application);
        updateConsent(null, tcf.hasBasicConsent() ? 1 : 2, updateDate, null);
    }
}
