package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.util.Log;

import it.selvitia.util.gdpr.GdprHandler$GdprType;
import it.selvitia.util.googleplay.billing.BillingNoAdsStatus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Manages the collection and consent of GDPR/privacy data from various {@link BaseGdprDataCollector} sources.
 */
public final class GdprManager implements DataCollectorObserver
{
	private static final String TAG = "GdprManager";
	public static final GdprManager INSTANCE = new GdprManager();

	/**
	 * Known GDPR data collectors by name.
	 */
	public final HashMap<String, BaseGdprDataCollector> handlersByName = new HashMap<>();
	public BaseGdprDataCollector[] handlers; // List of known consent handlers
	public NoAdsBillingManager settings; // No-ads settings
	public boolean noAds; // No-ads status
	public ArrayList pendingHandlers; // List of data collectors that are initializing
	public ArrayList readyHandlers; // List of data collectors that completed the initialization
	public GdprPreferences consentStore; // Global consent preferences
	public boolean canNotifyDataCollectors = true; // Indicates whether collectors can notify statuses
	public NoAdsBillingListener currentActivity; // Observer dialog

	/**
	 * Re-evaluates the status by taking all known data from data collectors and no-ads settings.
	 */
	public void refreshStatus()
	{
		NoAdsBillingManager billingManager = settings;
		// Without a billing manager, the status counts as ERROR_UNAVAILABLE.
		BillingNoAdsStatus noAdsStatus = billingManager != null ? billingManager.status : BillingNoAdsStatus.ERROR_UNAVAILABLE;
		// Sticky: this only ever turns noAds on, never off.
		noAds |= noAdsStatus.isNoAds;

		// Calculate global status once initialization of all collectors is done
		if (pendingHandlers.isEmpty())
		{
			Integer globalGdprApplies = null;
			Integer globalPrivacyApplies = null;

			// A status of 1 wins over 2 in any order. 2 applies only if no collector reports 1,
			// and other values leave the result null. For example, statuses 2, 1, 0 give 1.
			for (Object handlerObj : readyHandlers)
			{
				BaseGdprDataCollector h = (BaseGdprDataCollector) handlerObj;
				int gdprStatus = h.getStatusValue();
				if (gdprStatus == 1)
					globalGdprApplies = 1;
				else if (gdprStatus == 2 && globalGdprApplies == null)
					globalGdprApplies = 2;

				int privacyStatus = h.getOverrideStatus();
				if (privacyStatus == 1)
					globalPrivacyApplies = 1;
				else if (privacyStatus == 2 && globalPrivacyApplies == null)
					globalPrivacyApplies = 2;
			}

			if (DebugFlags.enabled)
				Log.d(TAG, "Global determined GDPR applicability: " + globalGdprApplies);

			if (DebugFlags.enabled)
				Log.d(TAG, "Global determined privacy applicability: " + globalPrivacyApplies);

			// If the global status is definitive, override the collectors status and update stats
			if (globalGdprApplies != null || globalPrivacyApplies != null)
			{
				for (Object hObj : readyHandlers)
				{
					BaseGdprDataCollector h = (BaseGdprDataCollector) hObj;
					// Only collectors whose stored value differs are updated. A null stored value
					// throws on unboxing.
					if ((globalGdprApplies != null && ((Integer) h.prefs.gdprApplies.value).intValue() != globalGdprApplies.intValue()) || (globalPrivacyApplies != null && ((Integer) h.prefs.privacyApplies.value).intValue() != globalPrivacyApplies.intValue()))
					{
						// Null is passed for any dimension that stayed undetermined.
						h.updateConsent(globalGdprApplies, null, false, globalPrivacyApplies);
					}
				}

				if (globalGdprApplies != null)
					consentStore.gdprApplies.setValue(globalGdprApplies);

				if (globalPrivacyApplies != null)
					consentStore.privacyApplies.setValue(globalPrivacyApplies);

				// Committed once, after both values are set.
				consentStore.save(false);
			}
		}

		// Inform dialog, if needed
		NoAdsBillingListener dialog = this.currentActivity;
		if (dialog == null)
			return;

		// List of collectors for which we can display the personalization panel
		ArrayList<BaseGdprDataCollector> gdprToShow = pendingHandlers.isEmpty() ? new ArrayList<>() : null;
		boolean mustShow = computeMustShow(gdprToShow);
		if (DebugFlags.enabled)
			Log.d(TAG, "gdprToShow: " + gdprToShow + ", mustShow=" + mustShow + ", isNoads=" + noAds + ", noadsStatus=" + noAdsStatus);
		dialog.onNoAdsStatusUpdated(gdprToShow, mustShow, noAdsStatus);
	}

	/**
	 * Notifies new status. Called by handlers when status changes.
	 */
	@SuppressWarnings("boxing")
	@Override
	public void onStatusChange(BaseGdprDataCollector source, int sourceStatus)
	{
		if (DebugFlags.enabled)
			Log.d(TAG, "onStatusChange: " + source.sourceName + ", newStatus:" + sourceStatus);

		NoAdsBillingListener dialog = this.currentActivity;
		if (dialog != null)
			dialog.onNoAdsCheckFinished();
	}

	/**
	 * Notifies finished initialization. Called by handlers when initialization is completed.
	 */
	@Override
	public void onInit(BaseGdprDataCollector source)
	{
		if (DebugFlags.enabled)
			TextHelper.appendAndLog(new StringBuilder("onInit: "), source.sourceName, TAG);

		// Only a pending collector moves to ready. Duplicate or unknown calls still trigger a
		// refresh.
		if (pendingHandlers.remove(source))
			readyHandlers.add(source);

		refreshStatus();
	}

	/**
	 * Initializes the manager
	 */
	public void init(FragmentActivity adContext)
	{
		// A non-null pendingHandlers marks the manager as initialized, so repeat calls do nothing.
		if (pendingHandlers != null)
			return; // Already initialized

		if (DebugFlags.enabled)
			Log.d(TAG, "Starting initialization");

		settings = NoAdsBillingManager.instance;

		if (settings != null)
			settings.startConnection();

		pendingHandlers = new ArrayList<>();
		readyHandlers = new ArrayList<>();
		noAds = settings != null && ((Boolean) settings.preferences.noAds.value);

		// Start all collectors
		for (BaseGdprDataCollector collector : handlers)
		{
			// Under no-ads, ADS collectors are never observed and never become pending or ready.
			if (noAds && collector.gdprType == GdprHandler$GdprType.ADS)
				continue;

			pendingHandlers.add(collector);
			collector.observers.add(this);
		}

		// Register for no-ads status changes, once
		if (settings != null)
		{
			SnapshotList listeners = settings.listeners;
			synchronized (listeners)
			{
				// The contains check under the listeners lock keeps the listener registered only
				// once.
				if (!listeners.items.contains(statusListener))
					listeners.items.add(statusListener);
			}
		}

		// Setup the collectors
		for (Object h : new ArrayList<>(pendingHandlers))
			((BaseGdprDataCollector) h).setupWith(adContext);

		refreshStatus();
	}

	/**
	 * Sets whether collectors can notify statuses to internals
	 */
	public void setCanNotifyDataCollectors(boolean canNotifyDataCollectors)
	{
		if (DebugFlags.enabled)
			Log.d(TAG, "setCanNotifyDataCollectors() called with: canNotifyDataCollectors = [" + canNotifyDataCollectors + "]");

		this.canNotifyDataCollectors = canNotifyDataCollectors;

		// Before init(), readyHandlers is null and nothing is notified.
		if (canNotifyDataCollectors && readyHandlers != null)
		{
			for (Object h : readyHandlers)
				((BaseGdprDataCollector) h).notifyCollectors();
		}
	}

	/**
	 * Computes whether the consent panel must be shown, filling gdprToShow when it is given.
	 */
	public boolean computeMustShow(ArrayList gdprToShow)
	{
		// Check all loaded data collectors
		boolean mustShow = false;
		// Walking handlers rather than readyHandlers keeps gdprToShow in declaration order.
		for (BaseGdprDataCollector h : handlers)
		{
			if (!readyHandlers.contains(h))
				continue;

			if (noAds && h.gdprType == GdprHandler$GdprType.ADS)
				continue; // No ads section is hidden for this collector

			if (gdprToShow != null && h.isPersonalizedAllowed())
				gdprToShow.add(h);

			mustShow |= h.needsReconsent();
		}

		// Check all pending data collectors (they can change mustShow but not gdprToShow)
		for (Object h : pendingHandlers)
		{
			if (noAds && ((BaseGdprDataCollector) h).gdprType == GdprHandler$GdprType.ADS)
				continue; // No ads section is hidden for this collector

			// needsReconsent() is evaluated for every pending collector, not only until one
			// returns true.
			mustShow = ((BaseGdprDataCollector) h).needsReconsent() | mustShow;
		}

		return mustShow;
	}

	/**
	 * Used internally by collectors to find other collectors.
	 */
	public BaseGdprDataCollector findHandler(String name)
	{
		return handlersByName.get(name);
	}

	// Listener for the no-ads status
	public final StatusListener statusListener = new StatusListener(this);
}
