/*
 * Handles the answer to a consent information request made for a ConsentController. On failure it
 * logs the error code and message when debugging is on, then calls onInit. On success it clears
 * the updating flag, then either calls onInit when no form is required or runs a ConsentFormTask
 * with kind 1.
 */
package unnamed;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentUpdateListener
		implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {

		public final ConsentController consentManager;

		public ConsentUpdateListener(ConsentController consentController) {
				this.consentManager = consentController;
		}

		@Override
		public void onConsentInfoUpdateFailure(FormError error) {
				if (DebugFlags.enabled) {
						final StringBuilder builder = new StringBuilder("Error requesting consent info update: ");
						builder.append(error.getErrorCode());
						builder.append(" ");
						builder.append(error.getMessage());
						Log.w(consentManager.tag, builder.toString());
				}
				// Failure does not halt setup: onInit is reached here just as on the success path
				// when no form is required.
				consentManager.onInit(consentManager);
		}

		@Override
		public void onConsentInfoUpdateSuccess() {
				if (DebugFlags.enabled) {
						final String msg = "Consent information received. Status: " + consentManager.consentInformation.getConsentStatus() + ", Form available: " + consentManager.consentInformation.isConsentFormAvailable();
						Log.d(consentManager.tag, msg);
				}
				consentManager.setUpdating(false);

				if (!consentManager.isFormRequired()) {
						consentManager.onInit(consentManager);
						return;
				}
				consentManager.runTask(new ConsentFormTask(consentManager, 1));
		}
}
