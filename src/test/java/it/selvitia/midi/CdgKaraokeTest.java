/*
 * Builds a silent MP3 and a CD+G file with the same base name in the app's cache folder, then
 * opens the MP3 through the shared host. It checks that the player takes the CD+G data as the
 * song's lyrics, that the graphics view gets a decoder, and that playback keeps time.
 */
package it.selvitia.midi;

import static it.selvitia.midi.TestHost.idle;
import static it.selvitia.midi.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import it.selvitia.midi.midiplayer.impl.MidiPlayerStatus;
import it.selvitia.midi.view.CdgOutputView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CdgLyrics;

/**
 * MP3+G: an MP3 with a .cdg of the same name beside it plays with the CD+G graphics view.
 */
@RunWith(RobolectricTestRunner.class)
public class CdgKaraokeTest {

	/** About 2 s of MPEG-1 layer III frames (128 kbit/s, 44.1 kHz) holding silence. */
	static File writeMp3(File file) throws Exception {
		// Every frame is the same 417-byte array: four header bytes and zeros after them. The 77
		// frames, at 1152 samples each, last about 2.01 s at 44.1 kHz.
		try (FileOutputStream out = new FileOutputStream(file)) {
			for (int i = 0; i < 77; i++) {
				byte[] frame = new byte[417];
				frame[0] = (byte) 0xFF;
				frame[1] = (byte) 0xFB;
				frame[2] = (byte) 0x90;
				frame[3] = (byte) 0x64;
				out.write(frame);
			}
		}
		return file;
	}

	/** CD+G packets (300 a second): a memory preset to colour 1, then empty packets. */
	static File writeCdg(File file) throws Exception {
		// This is 600 packets of 24 bytes, which at 300 packets a second makes 2 s, about as long
		// as the MP3. Only the first packet holds non-zero bytes.
		byte[] d = new byte[24 * 600];
		d[0] = 9;
		d[1] = 1;
		d[4] = 1;
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(d);
		}
		return file;
	}

	@Test
	public void mp3WithGraphics() throws Exception {
		File dir = TestHost.app().getCacheDir();
		// The .cdg is written before the MP3 is opened, so it is already beside the song when the
		// song loads.
		writeCdg(new File(dir, "song.cdg"));
		MidiActivityMain activity = TestHost.openFile(writeMp3(new File(dir, "song.mp3"))).get();
		waitFor("the song to load", () -> activity.midiPlayer.getAudioSource() != null
				&& !activity.midiPlayer.getStatus().toString().startsWith("LOADING"));
		idle(200);
		assertTrue(activity.midiPlayer.getPlaybackStatus().getLyrics() instanceof CdgLyrics);
		CdgOutputView view = activity.findViewById(R.id.cdg_output_view);
		assertNotNull(view);
		assertNotNull(view.decoder());
		assertEquals(MidiPlayerStatus.PLAYING, activity.midiPlayer.getStatus());
		long at = activity.midiPlayer.getCurrentPosition();
		idle(500);
		// Across idle(500) the position must grow by exactly 500_000, so playback advances in step
		// with the idled time.
		assertEquals(500_000L, activity.midiPlayer.getCurrentPosition() - at);
	}
}
