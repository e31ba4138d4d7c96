/*
 * Shows the consent screens at start-up and then hands over to the main activity. If the manager
 * reports that nothing must be shown, onCreate sets skipGdpr and onStart forwards at once.
 * Otherwise a splash is shown until the first final status update, which builds one screen
 * fragment per handler class among the collectors needing reconsent, commits them and shows the
 * first one with a slide-in. finishAndLaunch passes the received intent on to the next activity
 * and closes this one. The screen index, the screen tags and the initialized flag survive
 * recreation, so the same screens are found again by tag.
 */
package it.selvitia.midi;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.fragment.app.FragmentManager;

import it.selvitia.util.gdpr.GdprScreenFragment;
import it.selvitia.util.googleplay.billing.BillingNoAdsStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import unnamed.BaseGdprDataCollector;
import unnamed.DebugFlags;
import unnamed.ErrorReporter;
import unnamed.ErrorUtils;
import androidx.fragment.app.FragmentTransaction;
import unnamed.GdprManager;
import unnamed.InsetsActivity;
import unnamed.NoAdsBillingListener;
import unnamed.ScreenSlideListener;

public class MidiActivityIntro extends InsetsActivity implements
		NoAdsBillingListener {

	private static final String TAG = "GdprScreenActivity";

	private static final String INITIALIZED_KEY = "INITIALIZED_KEY";
	private static final String SCREEN_INDEX = "SCREEN_INDEX";
	private static final String SCREENS_MAP = "SCREENS_MAP";

	/**
	 * Index into screens of the screen on display, or -1 when none is shown.
	 */
	public int currentScreenIndex = -1;
	public ViewGroup mainFrame;
	public ViewGroup splashFrame;
	/**
	 * Titles used as fragment tags; they are saved in the state bundle so a recreated activity can
	 * find its screen fragments again.
	 */
	public ArrayList<String> screenTags = new ArrayList<String>();
	public final ArrayList<GdprScreenFragment> screens = new ArrayList<GdprScreenFragment>();
	/**
	 * Run in order right after finish() in finishAndLaunch.
	 */
	public final ArrayList<Runnable> finishCallbacks = new ArrayList<Runnable>();
	public GdprManager gdprManager;
	public boolean initialized;

	public final int splashLayoutRes = R.layout.splash;
	public final String privacyUrl = "https://app-docs.example/app-v1/"
			+ Locale.getDefault().getLanguage() + "/midi_privacy.html";
	public final Class<?> nextActivity = MidiActivityMain.class;
	/**
	 * Replaces every flag copied from the received intent; the read-URI grant is dropped on retry
	 * if starting fails.
	 */
	public final int intentFlags = Intent.FLAG_ACTIVITY_CLEAR_TOP
			| Intent.FLAG_GRANT_READ_URI_PERMISSION;
	public boolean skipGdpr;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		getWindow().getDecorView();

		if (DebugFlags.enabled)
			Log.d(TAG, "onCreate");

		super.onCreate(savedInstanceState);

		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
				WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

		gdprManager = GdprManager.INSTANCE;
		gdprManager.init(this);

		if (savedInstanceState != null) {
			/*
			 * The activity has been created again, possibly after orientation
			 * change
			 */
			initialized = savedInstanceState.getBoolean(INITIALIZED_KEY, false);
			currentScreenIndex = savedInstanceState.getInt(SCREEN_INDEX, -1);
			screenTags = (ArrayList<String>) savedInstanceState
					.getSerializable(SCREENS_MAP);
		} else if (!gdprManager.computeMustShow(null)) {
			/*
			 * Not yet initialized and no screen has to be shown: we can just
			 * proceed to the next activity without showing anything
			 */
			if (DebugFlags.enabled)
				Log.i(TAG, "Skipping GDPR as no need to wait for init");
			skipGdpr = true;
			// Returns before any layout is set; onStart sees skipGdpr and launches the next
			// activity.
			return;
		}

		setContentView(R.layout.gdpr_screen_main);

		// Create and immediately destroy a WebView
		try {
			WebView webView = new WebView(this);
			webView.destroy();
		} catch (Exception e) {
			// Any failure here is only reported, and the screen carries on.
			ErrorReporter.report(e);
		}

		mainFrame = findViewById(R.id.gdpr_main_frame);
		splashFrame = findViewById(R.id.gdpr_splash_frame);

		// Screens whose tag is no longer found are left out of the rebuilt list.
		if (initialized) {
			FragmentManager fm = getSupportFragmentManager();
			for (String screenTag : screenTags) {
				GdprScreenFragment gdprScreen = (GdprScreenFragment) fm
						.findFragmentByTag(screenTag);
				if (gdprScreen != null) {
					screens.add(gdprScreen);
				}
			}
		}

		// The splash appears only on a fresh start, before the first status update has built the
		// screens.
		if (!initialized && splashLayoutRes != 0) {
			LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			vi.inflate(splashLayoutRes, splashFrame);
			splashFrame.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void onResume() {
		if (DebugFlags.enabled)
			Log.d(TAG, "onResume");

		super.onResume();

		gdprManager.currentActivity = this;
		gdprManager.refreshStatus();

		// After recreation the saved screen is shown again without the slide animation.
		if (currentScreenIndex != -1)
			showScreen(currentScreenIndex, false);
	}

	@Override
	public final void onStart() {
		super.onStart();

		if (skipGdpr) {
			finishAndLaunch();
		}
	}

	@Override
	public final void onPause() {
		if (DebugFlags.enabled)
			Log.d(TAG, "onPause");

		super.onPause();

		if (gdprManager.currentActivity == this)
			gdprManager.currentActivity = null;
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		if (DebugFlags.enabled)
			Log.d(TAG, "onSaveInstanceState");

		super.onSaveInstanceState(outState);

		outState.putBoolean(INITIALIZED_KEY, initialized);
		outState.putInt(SCREEN_INDEX, currentScreenIndex);
		outState.putSerializable(SCREENS_MAP, screenTags);
	}

	public final void finishAndLaunch() {
		// Copying the received intent carries its data and extras over to the next activity.
		Intent cachedIntent = getIntent();

		Intent intent = new Intent(cachedIntent);
		intent.setClass(this, nextActivity);
		intent.setFlags(intentFlags);

		/*
		 * Try to start activity, in case of permission exception, try to remove
		 * the FLAG_GRANT_READ_URI_PERMISSION
		 */
		if (DebugFlags.enabled)
			Log.d(TAG, "Received intent was               : " + cachedIntent);
		if (DebugFlags.enabled)
			Log.d(TAG, "Starting next activity with intent: " + intent);

		try {
			startActivity(intent);
		} catch (SecurityException e) {
			// On a SecurityException the start is retried once without the read-URI grant flag;
			// otherwise the exception is rethrown.
			if ((intentFlags & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0) {
				intent.setFlags(intentFlags & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);
				startActivity(intent);
			} else
				throw e;
		}

		// finish() runs before the callbacks, and the transition is chosen last: animated once
		// screens were shown, none when the activity forwarded straight away.
		finish();

		/* Execute all pending finishRunnables */
		for (Runnable getCrashReports : finishCallbacks) {
			getCrashReports.run();
		}

		if (initialized) {
			overridePendingTransition(R.anim.gdpr_activity_enter,
					R.anim.gdpr_activity_exit);
		} else {
			overridePendingTransition(0, 0);
		}
	}

	@Override
	public final void onNoAdsCheckFinished() {
	}

	@Override
	public final void onNoAdsStatusUpdated(ArrayList<BaseGdprDataCollector> handlers,
			boolean statusFinal, BillingNoAdsStatus noAdsStatus) {

		// Only the first usable update is handled; once initialized, later updates are ignored.
		if (!initialized) {

			// A status that is not final does not hold up start-up: the next activity opens at
			// once.
			if (!statusFinal) {
				finishAndLaunch();
				return;
			}

			if (handlers == null || !noAdsStatus.isInitialized)
				/* The no ads status is not ready yet */
				return;

			// No collectors to ask about, so nothing is shown.
			if (handlers.isEmpty()) {
				finishAndLaunch();
				return;
			}

			initialized = true;

			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction transaction = fm.beginTransaction();

			// Maps each handler class to its screen, so several collectors sharing a class yield a
			// single screen; collectors that need no reconsent add nothing.
			HashMap<Class<? extends GdprScreenFragment>, GdprScreenFragment> screensClasses = new HashMap<Class<? extends GdprScreenFragment>, GdprScreenFragment>();

			for (BaseGdprDataCollector dataSupplier : handlers) {
				if (!dataSupplier.needsReconsent())
					continue;
				Class<? extends GdprScreenFragment> factory = dataSupplier
						.getHandlerClass();
				if (screensClasses.get(factory) == null) {
					GdprScreenFragment gdprScreen;
					try {
						// Needs an accessible no-argument constructor; if creation fails, the
						// error is reported and that collector is skipped.
						gdprScreen = factory.newInstance();
					} catch (Exception e) {
						ErrorReporter.report(e);
						continue;
					}
					screensClasses.put(factory, gdprScreen);
					// The title serves as the fragment tag and is saved for recreation.
					screenTags.add(gdprScreen.getTitle());
					screens.add(gdprScreen);
					transaction.add(R.id.gdpr_main_frame,
							gdprScreen,
							gdprScreen.getTitle());
				}
			}

			// Committed right away so the fragments are attached before showScreen(0) looks up the
			// first one's view.
			if (transaction.isAddToBackStackAllowed()) {
				// Commit now, without adding to the back stack
				transaction.disallowAddToBackStack();
				transaction.commitNowAllowingStateLoss();

				for (BaseGdprDataCollector collector : handlers) {
					collector.needsReconsent();
				}

				if (DebugFlags.enabled)
					Log.d(TAG, "Initialized, screens=" + screens + ", activities="
							+ finishCallbacks);

				// If every screen failed to be created, the activity forwards instead of showing
				// an empty frame.
				if (screens.isEmpty())
					finishAndLaunch();
				else
					showScreen(0, true);
				return;
			}
			ErrorUtils.throwIllegalState("This transaction is already being added to the back stack");
		}
	}

	/**
	 * Makes screens[screenIndex] the current screen. The leaving screen has its current flag
	 * cleared and then receives onBecomeCurrent, and the arriving screen has its flag set and then
	 * receives onBecomeCurrent. Each call is made only when the flag actually changes, so showing
	 * the same index again, as onResume does, fires nothing.
	 */
	public final void showScreen(int screenIndex, boolean push) {

		// Close previous fragment
		GdprScreenFragment previousScreen;
		if (currentScreenIndex != -1) {
			previousScreen = screens.get(currentScreenIndex);
		} else {
			previousScreen = null;
		}
		// Skipped on the first call, when the index is -1, and when the same index is shown again.
		if (previousScreen != null && currentScreenIndex != screenIndex
				&& previousScreen.current) {
			previousScreen.current = false;
			previousScreen.onBecomeCurrent();
		}

		currentScreenIndex = screenIndex;

		GdprScreenFragment screen = screens.get(screenIndex);
		if (screen.current == false) {
			screen.current = true;
			screen.onBecomeCurrent();
		}

		final View view = screen.getView();
		if (view != null) {
			view.setVisibility(View.VISIBLE);

			if (push) {
				// Slides the view in from the right edge over 200 ms: with a 1080 px wide frame,
				// translationX goes from 1080 to 0; the listener receives the previous screen,
				// which may be null.
				final ObjectAnimator animator = ObjectAnimator.ofFloat(view,
						View.TRANSLATION_X, mainFrame.getWidth(),
						0);

				animator.setDuration(200);
				animator.addListener(new ScreenSlideListener(this, 1,
						previousScreen));

				animator.start();
			}
		}
	}

}
