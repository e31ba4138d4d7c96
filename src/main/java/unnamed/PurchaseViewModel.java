package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import it.selvitia.util.googleplay.billing.BillingNoAdsStatus;

/**
 * View model over the no-ads billing manager, shared by the main activity and the purchase
 * dialog. Without a billing manager nothing is ever purchased.
 */
public class PurchaseViewModel extends AndroidViewModel {

	/**
	 * The application's billing manager, or null when billing is not available.
	 */
	public final NoAdsBillingManager billingManager;

	/**
	 * The current no-ads status.
	 */
	public final MutableLiveData<BillingNoAdsStatus> noAdsStatus = new MutableLiveData<>();

	/**
	 * Purchase updates reported while the view model lives.
	 */
	public final MutableLiveData<Object> billingUpdates = new MutableLiveData<>();

	/**
	 * The details of the no-ads product, once queried.
	 */
	public final MutableLiveData<Object> productDetails = new MutableLiveData<>();

	public PurchaseViewModel(@NonNull Application application) {
		super(application);
		billingManager = NoAdsBillingManager.instance;
		if (billingManager != null) {
			noAdsStatus.setValue(billingManager.status);
			synchronized (billingManager.listeners) {
				billingManager.listeners.items.add(statusListener);
			}
		}
	}

	/**
	 * Follows the no-ads status while the view model lives; updates may come from any thread.
	 */
	public final BillingCallback statusListener = status -> noAdsStatus.postValue(status);

	@Override
	protected void onCleared() {
		if (billingManager != null) {
			synchronized (billingManager.listeners) {
				billingManager.listeners.items.remove(statusListener);
			}
		}
		super.onCleared();
	}

	/**
	 * Starts the purchase flow from the fragment's activity when billing is available.
	 */
	public final void conditionallyLaunchPurchaseFlow(Fragment fragment) {
		NoAdsBillingManager manager = billingManager;
		if (manager != null && manager.purchasesAllowed) {
			manager.launchPurchaseFlow(fragment.requireActivity());
		}
	}
}
