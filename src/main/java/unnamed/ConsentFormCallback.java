/*
 * Relays three User Messaging Platform callbacks to static methods of the adapter class: form load
 * failure to a, form load success to d, and consent-info update failure to h. Each call receives
 * the adapter and listener captured at construction, plus the event's FormError or loaded
 * ConsentForm. One instance can be registered for all three listener roles.
 */
package unnamed;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentFormCallback implements ConsentInformation.OnConsentInfoUpdateFailureListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final com.applovin.impl.privacy.cmp.a adapter;
    public final com.applovin.impl.privacy.cmp.a.a_2 listener;

    public ConsentFormCallback(com.applovin.impl.privacy.cmp.a adapter, com.applovin.impl.privacy.cmp.a.a_2 listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        com.applovin.impl.privacy.cmp.a.a(this.adapter, this.listener, formError);
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        com.applovin.impl.privacy.cmp.a.d(this.adapter, this.listener, consentForm);
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        com.applovin.impl.privacy.cmp.a.h(this.adapter, this.listener, formError);
    }
}
