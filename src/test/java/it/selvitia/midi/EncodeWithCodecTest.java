package it.selvitia.midi;

import android.media.MediaFormat;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowToast;

import it.selvitia.midi.midiplayer.impl.MidiPlayerService;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Converting with an AAC encoder on the host (the test gives a pass-through one, as Robolectric allows):
 * the song is converted to the end and the app's own ADTS framing is written around every frame.
 */
@RunWith(RobolectricTestRunner.class)
public class EncodeWithCodecTest extends SoundTestBase {

	/**
	 * Convert with the default AAC setting: the file is kept and reported, and it is a chain of
	 * ADTS frames (sync word 0xFFF1, 13-bit frame length) that ends exactly at the end of the file.
	 */
	@Test
	public void convertWritesAdtsFramesFromSong() throws Exception {
		MediaFormat aac = MediaFormat.createAudioFormat("audio/mp4a-latm", 48000, 2);
		ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.aac.encoder").setIsEncoder(true)
				.setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
						.setMediaFormat(aac).setIsEncoder(true).build()).build());
		ShadowMediaCodec.addEncoder("test.aac.encoder", new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in)));
		shadowOf(app()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
		MidiActivityMain main = EncodeJobTest.openSong(EncodeJobTest.writeMid(new File(app().getFilesDir(), "tune.mid")));
		main.handleNavigationItem(R.id.nav_convert_midi_audio);
		idle(500);
		EncodeJobTest.clickOk(main, "ENCODE_DIALOG");
		MidiPlayerService engine = main.midiPlayer.playerEngine;
		File out = (File) engine.encoder.file;
		assertTrue(idleUntil(10000, () -> engine.encoder == null));

		assertTrue("the file is kept", out.exists());
		assertTrue(ShadowToast.getTextOfLatestToast().contains(out.getAbsolutePath()));
		byte[] b = Files.readAllBytes(out.toPath());
		int at = 0, frames = 0;
		while (at < b.length) {
			assertEquals("sync word at " + at, 0xFFF1, ((b[at] & 0xFF) << 8) | (b[at + 1] & 0xFF));
			int length = ((b[at + 3] & 3) << 11) | ((b[at + 4] & 0xFF) << 3) | ((b[at + 5] & 0xFF) >>> 5);
			assertTrue(length > 7);
			at += length;
			frames++;
		}
		assertEquals(b.length, at);
		assertTrue("the whole song is encoded", frames > 10);
	}
}
