package it.selvitia.midi;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.DialogFragment;

import java.io.File;

import javax.sound.midi.MidiEvent;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Track;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import it.selvitia.midi.midiplayer.impl.MidiPlayerService;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * With a song loaded, convert to audio goes through the storage permission to the encode
 * dialog, whose OK starts the encoder on the song.
 */
@RunWith(RobolectricTestRunner.class)
public class EncodeJobTest extends SoundTestBase {

	static File writeMid(File file) throws Exception {
		Sequence seq = new Sequence(Sequence.PPQ, 480);
		Track t = seq.createTrack();
		for (int i = 0; i < 4; i++) {
			t.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_ON, 0, 60 + i, 100), i * 480L));
			t.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_OFF, 0, 60 + i, 0), i * 480L + 400));
		}
		MidiSystem.write(seq, 0, file);
		return file;
	}

	static MidiActivityMain openSong(File song) {
		bindService();
		Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(song)).setClass(app(), MidiActivityMain.class);
		ActivityController<MidiActivityMain> controller = Robolectric.buildActivity(MidiActivityMain.class, view).setup();
		MidiActivityMain main = controller.get();
		assertTrue("the song loads", idleUntil(10000,
				() -> main.midiPlayer.playerEngine != null && main.midiPlayer.playerEngine.currentPlayer != null));
		return main;
	}

	static void clickOk(MidiActivityMain main, String tag) {
		DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
		assertNotNull("the encode dialog shows", dialog);
		dialog.requireView().findViewById(R.id.encode_ok).performClick();
	}

	/**
	 * Convert: after the storage permission the dialog opens; OK stops the song and starts the
	 * encoder on it. The host has no AAC encoder, so the encoder fails as the code reports it:
	 * an error dialog, and the partial file is removed.
	 */
	@Test
	public void convertEncodesSongAndReportsMissingCodec() throws Exception {
		shadowOf(app()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
		MidiActivityMain main = openSong(writeMid(new File(app().getFilesDir(), "tune.mid")));
		main.handleNavigationItem(R.id.nav_convert_midi_audio);
		idle(500);
		clickOk(main, "ENCODE_DIALOG");
		MidiPlayerService engine = main.midiPlayer.playerEngine;
		assertNotNull("the encoder runs on the song", engine.encoder);
		File out = (File) engine.encoder.file;
		assertTrue(out.getName().endsWith(".aac"));
		assertNull(engine.launchIntent);

		assertTrue(idleUntil(5000, () -> engine.encoder == null));
		DialogFragment error = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ERROR_DIALOG");
		assertNotNull("a missing codec is reported", error);
		assertEquals(R.string.encode_error, error.requireArguments().getInt("it.selvitia.midi.title"));
		assertTrue(error.requireArguments().getString("it.selvitia.midi.message").contains("Unknown codec"));
		assertFalse("the failed output is removed", out.exists());
	}

	/** Share: the file is offered through the FileProvider in a SEND intent. */
	@Test
	public void shareOffersFileThroughFileProvider() throws Exception {
		MidiActivityMain main = openSong(writeMid(new File(app().getFilesDir(), "tune.mid")));
		main.handleNavigationItem(R.id.nav_share_midi_audio);
		idle(500);
		clickOk(main, "ABOUT_DIALOG");
		Intent send = main.midiPlayer.playerEngine.launchIntent;
		assertNotNull(send);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("content", stream.getScheme());
		assertEquals("it.selvitia.midi.fileprovider", stream.getAuthority());
		assertTrue(send.getType().startsWith("audio/"));
		idle(2000);
	}
}
