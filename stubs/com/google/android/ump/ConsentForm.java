// Stand-in for com.google.android.ump.ConsentForm (User Messaging Platform, not served by any registry): only the members compiled code uses.
package com.google.android.ump;

import android.app.Activity;

/** The consent form: shown, the user makes a choice and the form is dismissed. */
public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    void show(Activity activity, OnConsentFormDismissedListener listener);
}
