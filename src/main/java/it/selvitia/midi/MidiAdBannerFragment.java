/*
 * Fragment that builds an ad banner for one of two placements, picked by the id of the container
 * it is added to. It reads the ad unit ids and the collapsible size limits from the application's
 * AdsConfig, builds an AdMobBanner around a new FrameLayout and attaches a listener. The container
 * is made visible only when a banner is built, and onDestroyView hides it again. With no
 * container, no ads initializer or an unknown container id, no view is created.
 */
package it.selvitia.midi;

import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import it.selvitia.ads.admob.AdMobBanner;
import it.selvitia.ads.admob.AdMobBannerCollapsible$CollapsibleDirection;

import unnamed.AdListener2;
import unnamed.AdMobInitializer;
import unnamed.AdsConfig;
import unnamed.AdsLimiter;
import unnamed.BaseInsertAdapter;
import unnamed.DebugFlags;

public class MidiAdBannerFragment extends Fragment {

	/**
	 * Remembered so onDestroyView can hide the same container that onCreateView made visible.
	 */
	public ViewGroup adContainer;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Indexed by the placement id read from resources: an id of 3 gives the tag "Banner-3" and
		// codes[3].
		int[] codes = BaseInsertAdapter.codes;

		if (container != null) {

			adContainer = container;

			if (DebugFlags.enabled)
				Log.d("MidiAdBannerFragment", "onCreateView");

			final FragmentActivity activity = requireActivity();
			final Resources res = getResources();
			final Application application = activity.getApplication();
			final AdMobInitializer adInitializer = ((MidiApplication) application).adMobInitializer;
			final AdsConfig adsConfig = ((MidiApplication) activity.getApplication()).adsConfig;

			// No banner is created without the ads initializer
			if (adInitializer != null) {

				FrameLayout adView = new FrameLayout(activity);
				adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));

				final AdMobBanner tracker;

				// A container id other than the two ad containers produces no view.
				if (getId() == R.id.container_fragment_ads_banner) {
					final int id = res.getInteger(R.integer.ads_banner_id);
					tracker = new AdMobBanner(adInitializer, activity, adView,
							this, "Banner-" + id, (String) adsConfig.bannerAdUnitId.value,
							codes[id]);

					// A negative collapsible height keeps the banner fixed; zero or more makes it
					// collapse toward the bottom, within a limiter sized from the configured
					// height and width.
					if (((Integer) adsConfig.collapsibleHeight.value).intValue() >= 0) {
						tracker.collapsibleDirection = AdMobBannerCollapsible$CollapsibleDirection.COLLAPSIBLE_BOTTOM;
						tracker.sizeLimiter = new AdsLimiter(requireContext(), "Collapsible",
								(Integer) adsConfig.collapsibleHeight.value,
								(Integer) adsConfig.collapsibleWidth.value, 0);
					}

				} else if (getId() == R.id.container_fragment_ads_medium) {
					final int id = res.getInteger(R.integer.ads_medium_id);
					tracker = new AdMobBanner(adInitializer, activity, adView,
							this, "Banner-" + id, (String) adsConfig.mediumAdUnitId.value,
							codes[id]);

				} else
					return null;

				final AdListener2 adListener = new AdListener2(activity);

				tracker.listeners.add(adListener);

				// The container is shown only once a banner has actually been built.
				container.setVisibility(View.VISIBLE);

				return adView;
			}
		}
		return null;
	}

	@Override
	public final void onDestroy() {
		if (DebugFlags.enabled)
			Log.d("MidiAdBannerFragment", "onDestroy");

		super.onDestroy();

	}

	@Override
	public final void onDestroyView() {
		if (DebugFlags.enabled)
			Log.d("MidiAdBannerFragment", "onDestroyView");

		super.onDestroyView();

		// Hides the container again so no empty space remains where the banner was.
		if (adContainer != null)
			adContainer.setVisibility(View.GONE);

	}

}
