/*
 * Writes a one-note MIDI file whose only lyric event holds two bytes, opens it, and checks how the
 * lyrics view decodes those bytes before and after a charset is picked in the right panel. The
 * song names no charset, so the first decode uses the default one. Choosing the first entry of the
 * Cyrillic group stores windows-1251 in the app settings. The next load of the lyrics then shows
 * the same bytes as Cyrillic.
 */
package it.selvitia.midi;

import static it.selvitia.midi.TestHost.idle;
import static it.selvitia.midi.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CompoundButton;
import android.widget.ExpandableListView;

import it.selvitia.midi.midiplayer.impl.MidiPlayerStatus;
import it.selvitia.midi.text.TextEncoding;
import it.selvitia.midi.text.TextLanguage;
import it.selvitia.midi.view.MidiLyricsView;

import java.io.File;

import javax.sound.midi.MidiEvent;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Track;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.BassMidiStream;

/**
 * The lyrics charset chosen in the right panel decides how the song's lyric bytes are shown.
 */
@RunWith(RobolectricTestRunner.class)
public class CharsetTest {

	@Test
	public void chosenCharsetShowsTheLyrics() throws Exception {
		Sequence seq = new Sequence(Sequence.PPQ, 480);
		Track t = seq.createTrack();
		t.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_ON, 0, 60, 100), 0));
		// The note ends at tick 960, which is two beats at 480 ticks a beat, so the song has some
		// length to play.
		t.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_OFF, 0, 60, 0), 960));
		// "Da" in Russian, in windows-1251.
		t.add(new MidiEvent(TestHost.meta(0x05, new byte[] { (byte) 0xC4, (byte) 0xE0 }), 0));
		File file = new File(TestHost.app().getCacheDir(), "ru.kar");
		// The sequence is written as a type 1 file, under a .kar name in the cache folder.
		MidiSystem.write(seq, 1, file);
		MidiActivityMain activity = TestHost.openFile(file).get();
		waitFor("the song to load", () -> activity.midiPlayer.getAudioSource() instanceof BassMidiStream
				&& activity.midiPlayer.getStatus() != MidiPlayerStatus.LOADING_MID);
		idle(200);
		MidiLyricsView lyrics = activity.findViewById(R.id.midi_lyrics_view);
		lyrics.loadLyrics();
		// Automatic, and the song names no charset: shown in the default one, windows-1252.
		assertEquals("\u00c4\u00e0", lyrics.lineText(0));

		shadowOf(activity).clickMenuItem(R.id.open_right_navigation);
		idle(100);
		CompoundButton auto = activity.findViewById(R.id.charset_set_automatic);
		assertEquals("Automatic (unknown)", auto.getText().toString());
		ExpandableListView list = activity.findViewById(R.id.midi_charset_list);
		// The group index is the enum's ordinal, so the list's groups must follow the order of
		// TextLanguage.
		int group = TextLanguage.CYRILLIC.ordinal();
		list.expandGroup(group);
		idle(50);
		// The first child of that group is the charset expected to be windows-1251, as the
		// assertion below checks.
		list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, 0)), 0);
		idle(200);
		assertEquals(TextEncoding.WINDOWS_1251, ((MidiApplication) activity.getApplication()).settings.lyricsCharset.value);
		// The view decodes the lyrics again when it next draws.
		lyrics.loadLyrics();
		assertEquals("\u0414\u0430", lyrics.lineText(0));
	}
}
