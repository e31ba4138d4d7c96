package it.selvitia.midi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.ReviewCounters;

/**
 * Review prompt: it comes up on the seventh launch once three days have passed since the
 * first run, not before; the answer is stored so that it never comes up again.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest extends TestHost {

	private static final long DAY = 24 * 3600 * 1000L;

	@Test
	public void reviewPromptAfterLaunchesAndDaysAndAnswerStored() {
		// Seventh launch but only two days since the first run: no prompt.
		storeCounters(6, System.currentTimeMillis() - 2 * DAY);
		ActivityController<MidiActivityMain> first = startMain();
		assertNull(first.get().getSupportFragmentManager().findFragmentByTag("AppReviewDialog"));
		first.pause().stop().destroy();

		// Seventh launch, four days since the first run: the app's own prompt (no Play Store here).
		storeCounters(6, System.currentTimeMillis() - 4 * DAY);
		ActivityController<MidiActivityMain> second = startMain();
		MidiActivityMain main = second.get();
		DialogFragment prompt = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("AppReviewDialog");
		assertNotNull(prompt);
		prompt.getDialog().findViewById(R.id.rate_no).performClick();
		idle();
		second.pause();

		ReviewCounters stored = counters();
		assertEquals(Boolean.TRUE, stored.disabled.value);
		assertEquals(1L, ((Long) stored.requestCount.value).longValue());
	}

	private static ReviewCounters counters() {
		ReviewCounters counters = new ReviewCounters();
		counters.initialize(RuntimeEnvironment.getApplication());
		return counters;
	}

	private static void storeCounters(int launches, long firstRun) {
		ReviewCounters counters = counters();
		counters.launchCount.setValue(launches);
		counters.firstRunTime.setValue(firstRun);
		counters.save(true);
	}
}
