/*
 * Checks the main screen's view modes by picking drawer items as the user does on an opened song.
 * After each pick, it asserts which song views are present in the view tree. It then closes the
 * file and expects the player closed and the empty-screen message showing.
 */
package it.selvitia.midi;

import static it.selvitia.midi.TestHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import it.selvitia.midi.midiplayer.impl.MidiPlayerStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The drawer's view modes choose which of the song's views the main screen shows, and closing the
 * file brings back the empty screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewModesTest {

	/**
	 * Goes through the navigation view held by the left drawer, then gives the main looper 200 ms
	 * so the rebuilt layout is in place before the asserts.
	 */
	static void select(MidiActivityMain activity, int item) {
		((NavigationView) activity.leftDrawer.navigationView).getMenu().performIdentifierAction(item, 0);
		idle(200);
	}

	/**
	 * Searches depth first and stops at any view that is not VISIBLE. A matching TextView inside a
	 * GONE parent therefore yields false. contentEquals compares characters, so styled text still
	 * matches.
	 */
	static boolean shows(View view, String text) {
		if (view.getVisibility() != View.VISIBLE)
			return false;
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText()))
			return true;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				if (shows(((ViewGroup) view).getChildAt(i), text))
					return true;
		return false;
	}

	@Test
	public void viewModesAndClose() throws Exception {
		MidiActivityMain activity = PlaybackTest.open();
		idle(200);
		// findViewById returning null means the view was removed from the tree, not just hidden.
		assertNotNull(activity.findViewById(R.id.midi_output_view));
		assertNotNull(activity.findViewById(R.id.midi_lyrics_view));

		select(activity, R.id.nav_show_music_only);
		assertNotNull(activity.findViewById(R.id.midi_output_view));
		assertNull(activity.findViewById(R.id.midi_lyrics_view));
		assertTrue(activity.navShowMusicOnlyItem.isChecked());

		select(activity, R.id.nav_show_lyrics_only);
		assertNull(activity.findViewById(R.id.midi_output_view));
		assertNotNull(activity.findViewById(R.id.midi_lyrics_view));
		// The mode is kept in the app's settings.
		assertEquals(2, ((MidiApplication) activity.getApplication()).settings.displayMode.value);

		select(activity, R.id.nav_show_all);
		assertNotNull(activity.findViewById(R.id.midi_output_view));
		assertNotNull(activity.findViewById(R.id.midi_lyrics_view));

		select(activity, R.id.nav_close);
		assertEquals(MidiPlayerStatus.CLOSED, activity.midiPlayer.getStatus());
		assertNull(activity.midiPlayer.getAudioSource());
		assertNull(activity.findViewById(R.id.midi_output_view));
		// The whole window is searched, so the test finds the message wherever the closed screen
		// places it, as long as every view on its path is visible.
		assertTrue(shows(activity.getWindow().getDecorView(), activity.getString(R.string.ui_closed_message)));
	}
}
