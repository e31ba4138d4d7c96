/*
 * Builds a minimal ProTracker module in the cache folder and checks that opening it loads a module
 * source, shows the module view instead of the MIDI one, reports its length and plays on.
 */
package it.selvitia.midi;

import static it.selvitia.midi.TestHost.idle;
import static it.selvitia.midi.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import it.selvitia.midi.midiplayer.impl.MidiPlayerStatus;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.MidiPlayerController;
import unnamed.ModFileSource;

/**
 * A MOD tracker file opens in its own view (ModOutputView) and plays.
 */
@RunWith(RobolectricTestRunner.class)
public class ModFileTest {

	/** A 4-channel ProTracker module: one 64-row pattern, one sample named "Lead". */
	static File writeMod(String name) throws Exception {
		// The size is the 1084-byte header, plus one pattern of 64 rows × 4 channels × 4 bytes
		// (1024), plus the sample of 32 words (64 bytes).
		byte[] d = new byte[1084 + 1024 + 64];
		byte[] title = "Test Mod".getBytes(StandardCharsets.US_ASCII);
		System.arraycopy(title, 0, d, 0, title.length);
		byte[] sample = "Lead".getBytes(StandardCharsets.US_ASCII);
		System.arraycopy(sample, 0, d, 20, sample.length);
		d[20 + 22] = 0;
		d[20 + 23] = 32; // 32 words
		d[20 + 25] = 64; // volume
		d[20 + 29] = 1; // repeat length
		d[950] = 1; // one position in the song
		d[951] = 127;
		d[952] = 0; // pattern 0
		System.arraycopy("M.K.".getBytes(StandardCharsets.US_ASCII), 0, d, 1080, 4);
		// Row 0, channel 0: sample 1, period 428 (C-2).
		d[1084] = (byte) 0x01;
		// Period 428 is 0x1AC: its high bits sit in the low nibble of the first byte and the rest
		// in the second byte. The sample number 1 sits in the high nibble of the third.
		d[1085] = (byte) 0xAC;
		d[1086] = (byte) 0x10;
		// The sample data is a rising ramp of 64 bytes, 0, 4, 8 and so on.
		for (int i = 0; i < 64; i++)
			d[1084 + 1024 + i] = (byte) (i * 4);
		File file = new File(TestHost.app().getCacheDir(), name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(d);
		}
		return file;
	}

	@Test
	public void modPlaysInItsView() throws Exception {
		MidiActivityMain activity = TestHost.openFile(writeMod("tune.mod")).get();
		MidiPlayerController player = activity.midiPlayer;
		// Waits until the source is set and the status has left LOADING_MOD, so the checks below
		// see the loaded module.
		waitFor("the module to load", () -> player.getAudioSource() != null && player.getStatus() != MidiPlayerStatus.LOADING_MOD);
		idle(100);
		assertTrue(player.getAudioSource() instanceof ModFileSource);
		assertNotNull(activity.findViewById(R.id.mod_output_view));
		assertNull(activity.findViewById(R.id.midi_output_view));
		// 64 rows at speed 6 and 125 bpm: 7.68 s.
		assertEquals("0:07", ((android.widget.TextView) activity.findViewById(R.id.midi_time_duration)).getText().toString());
		assertEquals(MidiPlayerStatus.PLAYING, player.getStatus());
		long at = player.getCurrentPosition();
		idle(500);
		// An exact step of 500,000 over idle(500) shows the module is still playing.
		assertEquals(500_000L, player.getCurrentPosition() - at);
	}
}
