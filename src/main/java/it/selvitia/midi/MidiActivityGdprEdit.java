/*
 * Lets the user review and change data-collection consent choices, with one edit fragment per
 * collector that the shared GdprManager reports. onResume registers the activity as the manager's
 * current one and refreshes its status. onNoAdsStatusUpdated brings the added fragments in line
 * with the reported list, fills or hides the no-ads purchase section and then calls updateLayout.
 * updateLayout shows the bottom bar and enables back handling only while some collector is forced.
 * Collector notifications are switched off while the screen is in use and switched back on in
 * onDestroy, and the initialized flag is carried across recreation.
 */
package it.selvitia.midi;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import it.selvitia.util.appcompat.CompatUtils$InsetUsage;
import it.selvitia.util.gdpr.GdprEditFragment;
import it.selvitia.util.googleplay.billing.BillingNoAdsStatus;
import it.selvitia.util.web.WebActivity;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.BackPressedCallback;
import unnamed.BaseGdprDataCollector;
import unnamed.DebugFlags;
import unnamed.ErrorUtils;
import androidx.fragment.app.FragmentTransaction;
import unnamed.GdprManager;
import unnamed.IdClickListener;
import unnamed.InsetUsageQuad;
import unnamed.InsetsActivity;
import unnamed.InsetsHelper;
import unnamed.NoAdsBillingListener;

public class MidiActivityGdprEdit extends InsetsActivity implements
		NoAdsBillingListener {

	public static final int DEFAULT_VALUE = 0;

	private static final String TAG = "GdprEditActivity";

	private static final String INITIALIZED_KEY = "INITIALIZED_KEY";

	/**
	 * Collectors whose edit fragment is currently added, in the order last reported; each new list
	 * is compared against it to decide which fragments to add or remove.
	 */
	public final ArrayList<BaseGdprDataCollector> fragments = new ArrayList<BaseGdprDataCollector>();

	public MenuItem privacyMenuItem;
	public View contentView;
	public View bottomView;

	public GdprManager gdprManager;
	/**
	 * Set by the first usable status update and kept in saved state; it controls the privacy menu
	 * item and whether onNoAdsCheckFinished updates the layout.
	 */
	public boolean initialized;
	public int failureTextColor;

	public final String privacyPolicyUrl = "https://app-docs.example/app-v1/"
			+ Locale.getDefault().getLanguage() + "/midi_privacy.html";

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		if (DebugFlags.enabled)
			Log.d(TAG, "onCreate");

		initEdgeToEdge(savedInstanceState);

		gdprManager = GdprManager.INSTANCE;
		gdprManager.init(this);

		if (savedInstanceState != null) {
			initialized = savedInstanceState.getBoolean(INITIALIZED_KEY, false);
		}

		setContentView(R.layout.gdpr_edit_main);

		bottomView = findViewById(R.id.gdpr_bottom);
		contentView = findViewById(R.id.gdpr_content);

		// The bottom bar takes system insets as margins on three sides and ignores the remaining
		// one.
		InsetsHelper.applyInsets(
				bottomView,
				new InsetUsageQuad(CompatUtils$InsetUsage.MARGIN, CompatUtils$InsetUsage.IGNORE,
						CompatUtils$InsetUsage.MARGIN, CompatUtils$InsetUsage.MARGIN));

		// backCallback is a field initializer, so it already exists here even though it is
		// declared at the end of the class; updateLayout enables or disables it.
		getOnBackPressedDispatcher().addCallback(this, backCallback);

		Toolbar toolbar = findViewById(R.id.toolbar);

		// Makes the toolbar behave as an ActionBar from now on
		setSupportActionBar(toolbar);

		Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

		TypedArray typed = getTheme().obtainStyledAttributes(
				new int[] { R.attr.gdprFailureTextColor });
		// Falls back to 0 when the theme does not define the attribute.
		failureTextColor = typed.getColor(0, 0);
		typed.recycle();

		// After recreation the fragment manager has already restored the edit fragments. The list
		// is rebuilt from handlers whose fragment is still found by category tag, so the next
		// status update treats those as already present. The old screen's onDestroy let the
		// collectors be notified again, so they are held back once more.
		if (initialized) {
			gdprManager.setCanNotifyDataCollectors(false);
			FragmentManager fm = getSupportFragmentManager();
			for (BaseGdprDataCollector handler : gdprManager.handlers) {
				if ((GdprEditFragment) fm.findFragmentByTag(handler.category) != null)
					fragments.add(handler);
			}
			updateLayout();
		}
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.gdpr_edit_menu, menu);
		if (privacyPolicyUrl != null) {
			privacyMenuItem = menu.findItem(R.id.gdpr_menu_privacy_policy);
			// Hidden until the first status update; if the menu is built after that update,
			// initialized already makes the item visible.
			privacyMenuItem.setVisible(initialized);
		}
		return true;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.gdpr_menu_privacy_policy) {
			final String title = getString(R.string.gdpr_privacy_policy);
			WebActivity.start(this, privacyPolicyUrl, title, false);
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public final void onResume() {
		if (DebugFlags.enabled)
			Log.d(TAG, "onResume");

		super.onResume();

		gdprManager.currentActivity = this;
		gdprManager.refreshStatus();
	}

	@Override
	public final void onPause() {
		if (DebugFlags.enabled)
			Log.d(TAG, "onPause");

		super.onPause();
		// Only clears the reference while it still points here, so an activity that registered in
		// the meantime stays registered.
		if (gdprManager.currentActivity == this)
			gdprManager.currentActivity = null;
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		if (DebugFlags.enabled)
			Log.d(TAG, "onSaveInstanceState");

		super.onSaveInstanceState(outState);
		outState.putBoolean(INITIALIZED_KEY, initialized);
	}

	@Override
	public final void onDestroy() {
		// Lets the manager notify collectors again once this screen goes away; a recreated
		// instance turns notifications off again in onCreate.
		gdprManager.setCanNotifyDataCollectors(true);
		super.onDestroy();
	}

	@Override
	public final void onNoAdsStatusUpdated(ArrayList<BaseGdprDataCollector> handlers,
			boolean purchaseStatusShown, BillingNoAdsStatus noAdsStatus) {

		// A null list or an uninitialized status means nothing can be shown yet, and the update is
		// ignored.
		if (handlers == null || !noAdsStatus.isInitialized)
			return;

		// No collector left to edit, so the screen closes.
		if (handlers.isEmpty()) {
			finish();
			return;
		}

		if (!initialized) {
			initialized = true;

			if (privacyMenuItem != null)
				privacyMenuItem.setVisible(true);

			gdprManager.setCanNotifyDataCollectors(false);
		}

		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();

		// Remove fragments not to be shown
		for (BaseGdprDataCollector currentFragment : fragments) {
			if (!handlers.contains(currentFragment)) {
				GdprEditFragment fragment = (GdprEditFragment) fm
						.findFragmentByTag(currentFragment.category);
				if (fragment != null)
					transaction.remove(fragment);
			}
		}

		// Add missing fragments
		for (BaseGdprDataCollector dataSupplier : handlers) {
			// Only collectors not already in the previous list get a new fragment, so a fragment
			// that stays is not added twice.
			if (!fragments.contains(dataSupplier)) {
				transaction.add(R.id.gdpr_container,
						dataSupplier.getEditFragment(), dataSupplier.category);
			}
		}

		// Replaced after both loops so the next update is compared against this list.
		fragments.clear();
		fragments.addAll(handlers);

		// Committed right away with state loss allowed, so an update that arrives after state has
		// been saved still changes the fragments before the layout is updated.
		if (transaction.isAddToBackStackAllowed()) {
			// Commit now, without adding to the back stack
			transaction.disallowAddToBackStack();
			transaction.commitNowAllowingStateLoss();
			updateLayout();

			// The description joins three strings with single spaces.
			if (noAdsStatus.isPurchaseAvailable) {
				((TextView) findViewById(R.id.gdpr_no_ads_description))
						.setText(getString(R.string.gdpr_no_ads_description1)
								+ " "
								+ getString(R.string.gdpr_no_ads_description2)
								+ " "
								+ getString(R.string.gdpr_no_ads_description3));

				((Button) findViewById(R.id.gdpr_no_ads_purchase))
						.setOnClickListener(new IdClickListener(10, this));

				findViewById(R.id.gdpr_no_ads_section).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.gdpr_no_ads_section).setVisibility(View.GONE);
			}
			return;
		}
		// Reached only when the transaction was already marked for the back stack.
		ErrorUtils.throwIllegalState("This transaction is already being added to the back stack");
	}

	@Override
	public final void onNoAdsCheckFinished() {
		// Before the first status update the fragment list is empty, so the layout is left as
		// inflated.
		if (initialized)
			updateLayout();
	}

	public final void updateLayout() {
		// allForced ends true only when no collector reports isForced(), including when the list
		// is empty; for example, three collectors of which one is forced give false.
		boolean allForced = true;
		for (BaseGdprDataCollector supplier : fragments)
			allForced &= !supplier.isForced();

		// Back handling through backCallback is active, and the bottom bar is visible, only while
		// at least one collector is forced.
		backCallback.setEnabled(!allForced);

		bottomView.setVisibility(allForced ? View.GONE : View.VISIBLE);

		// With the bottom bar gone, the content takes the last inset as padding itself; with the
		// bar shown, the content ignores that inset because the bar takes it as a margin.
		if (allForced) {
			InsetsHelper.applyInsets(
					contentView,
					new InsetUsageQuad(CompatUtils$InsetUsage.MARGIN, CompatUtils$InsetUsage.IGNORE,
							CompatUtils$InsetUsage.MARGIN, CompatUtils$InsetUsage.PADDING));
		} else {
			InsetsHelper.applyInsets(
					contentView,
					new InsetUsageQuad(CompatUtils$InsetUsage.MARGIN, CompatUtils$InsetUsage.IGNORE,
							CompatUtils$InsetUsage.MARGIN, CompatUtils$InsetUsage.IGNORE));
		}

		// Applies the changed inset usage right away instead of waiting for the next inset pass.
		contentView.requestApplyInsets();
	}

	public final BackPressedCallback backCallback = new BackPressedCallback(1, this);

}
