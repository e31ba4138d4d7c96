/*
 * Analytics consent entry built on the shared GDPR collector base. It supplies the screen class
 * and the edit fragment used for analytics consent. Its answer to whether personalized use is
 * allowed is simply whether consent has been determined.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import it.selvitia.midi.MidiApplication;
import it.selvitia.util.gdpr.GdprEditFragment;
import it.selvitia.util.gdpr.GdprHandler$GdprType;
import it.selvitia.util.services.AnalyticsGdpr$AnalyticsConsentFragment;
import it.selvitia.util.services.AnalyticsGdprScreen;

public final class AnalyticsGdprHandler extends BaseGdprDataCollector {
    public AnalyticsGdprHandler(String id, MidiApplication application, String key, GdprHandler$GdprType type, String label, int i) {
        super(id, application, key, type, label, i);
    }

    @Override
    public final Class getHandlerClass() {
        return AnalyticsGdprScreen.class;
    }

    @Override
    public final boolean isPersonalizedAllowed() {
        return isConsentDetermined();
    }

    @Override
    public final GdprEditFragment getEditFragment() {
        return new AnalyticsGdpr$AnalyticsConsentFragment();
    }

    @Override
    public final void setupWith(FragmentActivity adContext) {
        // The activity argument is not used; setup only runs the base's init hook with this
        // handler.
        onInit(this);
    }
}
