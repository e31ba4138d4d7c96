// Stand-in for com.google.android.ump.ConsentInformation (User Messaging Platform, not served by any registry): only the members compiled code uses.
package com.google.android.ump;

import android.app.Activity;

/**
 * The consent status of this device. The stand-in keeps it in the app's default shared
 * preferences, where the form also writes the IAB TCF values of the user's choice.
 */
public interface ConsentInformation {

    /** Values of {@link #getConsentStatus()}. */
    final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;

        private ConsentStatus() {
        }
    }

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    int getConsentStatus();

    boolean isConsentFormAvailable();

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                  OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure);
}
