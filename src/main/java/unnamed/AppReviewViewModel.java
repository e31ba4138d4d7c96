package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import it.selvitia.util.googleplay.review.AppReviewDialog;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Requests an App review from the user once the configured launch, day and event thresholds are reached.
 */
public class AppReviewViewModel extends RetainedFragment
{

	/**
	 * Default value
	 */
	public static final int DEFAULT_VALUE = 0;

	/**
	 * The minimum number of application launches to trigger the first review request
	 */
	public int minLaunches;

	/**
	 * The minimum number of days since the first run required to trigger the first review request
	 */
	public int minDays;

	/**
	 * The minimum number of events to trigger the first request
	 */
	public int minEvents;

	/**
	 * The minimum number of days required to retry the request after a previous attempt
	 */
	public int retryDays;

	/**
	 * The maximum number of requests that will be launched
	 */
	public int maxRequests;

	/**
	 * The stored review statistics
	 */
	public ReviewCounters reviewStore;

	/**
	 * The Play-Store review manager, used to request the {@code ReviewInfo} and to launch the in-app review.
	 */
	public ReviewManager reviewManager;

	/**
	 * The {@code Task} that requests the {@code ReviewInfo} in the background.
	 */
	public Task<ReviewInfo> reviewTask;

	/**
	 * The {@code ReviewInfo} used to launch the review flow.
	 */
	public ReviewInfo reviewInfo;

	/**
	 * True while a review request waits for the foreground activity to be resumed.
	 */
	public boolean requestPending;

	/**
	 * Built with the Application; every setting is read later from the fragment arguments in
	 * onCreate.
	 */
	public AppReviewViewModel(Application application) {
		super(application);
	}

	@Override
	public final void onCreate()
	{
		if (DebugFlags.enabled)
			Log.d("cc", "onCreate");

		super.onCreate();

		Bundle args = getArguments();

		// Bundle.getInt returns 0 for a missing key, so any threshold that is not supplied is 0.
		minLaunches = args.getInt("LAUNCHES");
		minDays = args.getInt("DAYS");
		minEvents = args.getInt("EVENTS");
		retryDays = args.getInt("DAYS_RETRY");
		maxRequests = args.getInt("MAX_REQUESTS");

		Context context = getApplication();

		reviewStore = new ReviewCounters();
		reviewStore.initialize(context);
		// The disabled flag is checked before the launch is counted, so a disabled rater leaves
		// every counter untouched.
		if ((Boolean) reviewStore.disabled.value)
		{
			if (DebugFlags.enabled)
				Log.d("cc", "App rater dialog disabled");
			return;
		}

		// Create the review manager from the application context, when available
		Context managerContext = context.getApplicationContext();
		// Falls back to the given context when no application context is returned.
		if (managerContext == null)
			managerContext = context;
		reviewManager = ReviewManagerFactory.create(managerContext);

		// Increase the launch count
		reviewStore.launchCount.setValue((Integer) reviewStore.launchCount.value + 1);

		// Store the time of the first run
		if ((Long) reviewStore.firstRunTime.value == 0L)
			reviewStore.firstRunTime.setValue(System.currentTimeMillis());

		// Dump the current values
		if (DebugFlags.enabled)
		{
			Date installDate = new Date((Long) reviewStore.firstRunTime.value);
			String firstInstall = String.valueOf(installDate);
			String launchCount = String.valueOf(reviewStore.launchCount.value);
			String eventsCount = String.valueOf(reviewStore.eventCount.value);
			String requestCount = String.valueOf(reviewStore.requestCount.value);
			Date lastRequestDate = new Date((Long) reviewStore.lastRequestTime.value);
			Log.i("cc", "App first run: " + firstInstall + ", launch count: " + launchCount //$NON-NLS-1$ //$NON-NLS-2$
				+ ", events count: " + eventsCount + ", requests count: " + requestCount + ", last request: " + lastRequestDate); //$NON-NLS-1$ //$NON-NLS-2$
		}

		// Check all conditions
		if ((Boolean) reviewStore.disabled.value || reviewTask != null || requestPending != false)
			return;

		// A minLaunches of -1 skips the launch, day, event, retry and maximum checks, so every
		// launch requests a review.
		if (minLaunches == -1)
		{
			if (DebugFlags.enabled)
				Log.i("cc", "Always launching: debug mode");
		}
		else if ((Long) reviewStore.requestCount.value == 0L)
		{
			// The first request needs all three thresholds at once. minDays * 24 * 3600 is
			// computed in int before the long multiply, so it stays exact only up to 24855 days; 7
			// days gives 604800000 ms.
			if ((Integer) reviewStore.launchCount.value < minLaunches || System.currentTimeMillis() - (Long) reviewStore.firstRunTime.value < minDays * 24 * 3600 * 1000L
				|| (Integer) reviewStore.eventCount.value < minEvents)
			{
				if (DebugFlags.enabled)
					Log.i("cc", "It is not yet time to show the first App review request");
				return;
			}
		}
		else
		{
			// After the first request, a new one needs requestCount below maxRequests and
			// retryDays elapsed since the last request. With maxRequests 1, no retry ever happens.
			if ((Long) reviewStore.requestCount.value >= maxRequests || System.currentTimeMillis() - (Long) reviewStore.lastRequestTime.value < retryDays * 24 * 3600 * 1000L)
			{
				if (DebugFlags.enabled)
					Log.i("cc", "Cannot retry the App review request");
				return;
			}
		}

		if (DebugFlags.enabled)
			Log.i("cc", "A review request shall be shown to the user");

		// Request the review info. Some user activity should follow.
		if (reviewManager == null)
		{
			requestPending = true;
			tryShowReview();
		}
		else
		{
			// Without the Play Store on the device the task fails at once with a ReviewException, but
			// the completion listener below still runs.
			Task<ReviewInfo> task = reviewManager.requestReviewFlow();
			// Stored before the listener is added; a non-null reviewTask blocks a second request
			// in this instance.
			reviewTask = task;
			task.addOnCompleteListener(new ReviewCompletionListener(this, 0));
		}
	}

	@Override
	public final void onDestroy()
	{
		if (DebugFlags.enabled)
			Log.d("cc", "onDestroy");

		// The store is released only on destroy; onPause has already saved its counters.
		reviewStore.release();

		super.onDestroy();
	}

	@Override
	public final void onPause()
	{
		if (DebugFlags.enabled)
			Log.d("cc", "onPause");

		super.onPause();

		// Counters are saved on every pause, so increments persist even if the process is killed
		// later.
		reviewStore.save();
	}

	@Override
	public final void onResume()
	{
		if (DebugFlags.enabled)
			Log.d("cc", "onResume");

		super.onResume();

		// A request that arrived while the activity was not resumed is retried here.
		tryShowReview();
	}

	/**
	 * Tries to show the pending review request. Does nothing until the foreground activity is resumed.
	 */
	public final void tryShowReview()
	{
		if (!requestPending)
			return;

		RetainedInstanceObserver retainedObserver = attachment;
		Lifecycle.State state = retainedObserver == null ? Lifecycle.State.DESTROYED : retainedObserver.lifecycleOwner.getLifecycle().getCurrentState();
		// With no observer the state counts as DESTROYED, so nothing is shown until an owner is at
		// least RESUMED.
		if (state.compareTo(Lifecycle.State.RESUMED) < 0)
			return;

		// Cleared before showing, so one pending request produces at most one dialog.
		requestPending = false;

		// The request is counted and timed even when neither dialog is shown, that is, with no
		// reviewInfo and LAYOUT equal to DEFAULT_VALUE.
		reviewStore.requestCount.setValue((Long) reviewStore.requestCount.value + 1L);
		reviewStore.lastRequestTime.setValue(System.currentTimeMillis());

		Bundle args = getArguments();
		// The Play review flow is used only once reviewInfo is set; otherwise the fallback dialog
		// appears only when a LAYOUT argument is given.
		if (reviewInfo != null)
		{
			// If we have the reviewInfo, use the system dialog
			Task<Void> flow = reviewManager.launchReviewFlow(getActivity(), reviewInfo);
			flow.addOnCompleteListener(new ReviewCompletionListener(this, 1));
		}
		else if (args.getInt("LAYOUT") != DEFAULT_VALUE)
		{

			// The system review dialog is not available or its request failed.
			// Use our own simpler dialog

			String tag = "AppReviewDialog";

			AppReviewDialog appReviewDialog = new AppReviewDialog();
			appReviewDialog.showDialogWhenReady((InsetsActivity) getActivity(), tag, args);
		}
	}
}
