// Stand-in for com.google.android.ump.UserMessagingPlatform (User Messaging Platform, not served by any registry): only the members compiled code uses.
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Arrays;

/**
 * Entry point of the consent service. The stand-in asks no server: consent is required until the
 * user has answered the form once, and the form is a plain dialog where the user consents or
 * refuses. The answer is stored as the IAB TCF values (IABTCF_*) in the default shared
 * preferences, where a consent tool keeps them.
 */
public final class UserMessagingPlatform {

    /** The stand-in's record of the consent status. */
    static final String STATUS_KEY = "ump_standin_consent_status";

    private UserMessagingPlatform() {
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new StandInConsentInformation(context.getApplicationContext());
    }

    /** Loads the form; the stand-in's form is always there. */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
                                       OnConsentFormLoadFailureListener onFailure) {
        onSuccess.onConsentFormLoadSuccess(new StandInConsentForm());
    }

    static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    static final class StandInConsentInformation implements ConsentInformation {
        private final Context context;

        StandInConsentInformation(Context context) {
            this.context = context;
        }

        @Override
        public int getConsentStatus() {
            return preferences(context).getInt(STATUS_KEY, ConsentStatus.UNKNOWN);
        }

        @Override
        public boolean isConsentFormAvailable() {
            return true;
        }

        /**
         * Consent applies (GDPR); it is required until the form has been answered.
         */
        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            SharedPreferences prefs = preferences(context);
            int status = prefs.getInt(STATUS_KEY, ConsentStatus.UNKNOWN);
            if (status != ConsentStatus.OBTAINED)
                status = ConsentStatus.REQUIRED;
            prefs.edit().putInt(STATUS_KEY, status).putInt("IABTCF_gdprApplies", 1).apply();
            onSuccess.onConsentInfoUpdateSuccess();
        }
    }

    /**
     * The form: a dialog with consent and refuse. Either answer is stored and the form is
     * dismissed without error.
     */
    static final class StandInConsentForm implements ConsentForm {
        @Override
        public void show(Activity activity, OnConsentFormDismissedListener listener) {
            new AlertDialog.Builder(activity)
                    .setTitle("Consent")
                    .setMessage("This app and its partners would like to use your data to show personalised ads.")
                    .setCancelable(false)
                    .setPositiveButton("Consent", (dialog, which) -> answer(activity, true, listener))
                    .setNegativeButton("Do not consent", (dialog, which) -> answer(activity, false, listener))
                    .show();
        }

        private static void answer(Activity activity, boolean consent, OnConsentFormDismissedListener listener) {
            // One character per purpose and per vendor: every purpose and vendor gets the answer.
            char[] purposes = new char[24];
            char[] vendors = new char[1500];
            Arrays.fill(purposes, consent ? '1' : '0');
            Arrays.fill(vendors, consent ? '1' : '0');
            preferences(activity).edit()
                    .putInt(STATUS_KEY, ConsentInformation.ConsentStatus.OBTAINED)
                    .putInt("IABTCF_gdprApplies", 1)
                    .putString("IABTCF_PurposeConsents", new String(purposes))
                    .putString("IABTCF_PurposeLegitimateInterests", new String(purposes))
                    .putString("IABTCF_VendorConsents", new String(vendors))
                    .putString("IABTCF_VendorLegitimateInterests", new String(vendors))
                    .apply();
            listener.onConsentFormDismissed(null);
        }
    }
}
