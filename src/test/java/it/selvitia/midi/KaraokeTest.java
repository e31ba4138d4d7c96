package it.selvitia.midi;

import static it.selvitia.midi.TestHost.app;
import static it.selvitia.midi.TestHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.net.Uri;
import android.widget.ListView;

import it.selvitia.midi.view.MidiLyricsView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Karaoke: the song's lyrics are shown by lines ('/' starts a new line), and the syllables sung
 * are highlighted as playback moves, one a beat in the test song.
 */
@RunWith(RobolectricTestRunner.class)
public class KaraokeTest {

	@Test
	public void lyricsFollowPlayback() throws Exception {
		MidiActivityMain activity = PlaybackTest.open();
		activity.findViewById(R.id.button2).performClick();
		idle(200);
		MidiLyricsView lyrics = activity.findViewById(R.id.midi_lyrics_view);
		lyrics.loadLyrics();
		assertEquals(2, lyrics.lines.size());
		assertEquals("Hello ", lyrics.lineText(0));
		assertEquals("World again", lyrics.lineText(1));

		activity.findViewById(R.id.button1).performClick();
		idle(1750);
		// At 1.75 s the syllables of beats 0, 1 (0.5 s) and 2 (1 s), maybe 3 (1.5 s) were sung,
		// the output delay aside: the second line is being sung.
		int sung = lyrics.highlightedStep;
		if (sung < 3 || sung > 4)
			throw new AssertionError("sung " + sung);
		assertEquals(1, lyrics.currentLine());

		// Back to the start: nothing sung after the first syllable.
		activity.findViewById(R.id.button2).performClick();
		activity.findViewById(R.id.button1).performClick();
		idle(250);
		assertEquals(1, lyrics.highlightedStep);
		assertEquals(0, lyrics.currentLine());

		activity.userSettings.lyricsBackgroundImageUri.setValue(Uri.fromFile(new File(app().getFilesDir(), "stage.png")));
		activity.userSettings.lyricsTtfUri.setValue(Uri.fromFile(new File(app().getFilesDir(), "Round.ttf")));
		// The "Lyrics adjustments" button's menu opens the lyrics panel and the output panel.
		int[] items = { 0, 1 };
		for (int item : items) {
			activity.findViewById(R.id.midi_lyrics_button).performClick();
			idle();
			ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
			assertEquals(2, menu.getAdapter().getCount());
			menu.performItemClick(menu.getChildAt(item), item, menu.getAdapter().getItemId(item));
			idle(500);
			assertEquals(item == 0 ? activity.cdgPanel : activity.playlistPanel, activity.currentRightPanel);
			for (int frame = 0; frame < 30; frame++) { // the drawer slides in as frames are drawn
				activity.drawerLayout.computeScroll();
				idle(16);
			}
			assertTrue(activity.drawerLayout.isDrawerOpen(activity.rightDrawer.drawerView));
			activity.drawerLayout.closeDrawers();
		}

		// The lyrics panel names the custom text face after the chosen font, whatever the
		// background.
		assertEquals("Custom font (Round)", activity.cdgPanel.textFaceAdapter.customName);
	}
}
