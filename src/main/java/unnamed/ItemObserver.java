package unnamed;

import android.view.MenuItem;

import androidx.lifecycle.Observer;

import it.selvitia.midi.MidiActivityMain;

/**
 * Observer of the main activity chosen by kind. Kind 19 follows the no-ads status: once the
 * purchase is recorded the ads go away, and the remove-ads item is offered only while ads show
 * and purchases are possible.
 */
public final class ItemObserver implements Observer<Object> {

	public final MidiActivityMain activity;
	public final int kind;
	public final MenuItem item;

	public ItemObserver(MidiActivityMain activity, int kind, MenuItem item) {
		this.activity = activity;
		this.kind = kind;
		this.item = item;
	}

	@Override
	public final void onChanged(Object status) {
		NoAdsBillingManager manager = activity.purchaseViewModel.billingManager;
		boolean purchased = manager != null && (Boolean) manager.preferences.noAds.value;
		if (purchased && activity.showAds) {
			activity.showAds = false;
			activity.refresh();
		}
		item.setVisible(activity.showAds && manager != null && manager.purchasesAllowed && !purchased);
	}
}
