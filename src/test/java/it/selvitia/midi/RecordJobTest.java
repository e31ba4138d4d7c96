/*
 * Robolectric test of the main screen's record control, taken through its whole sequence in one
 * run: headphones warning, countdown, recording, and deletion of the file. The small helpers find
 * a dialog fragment by tag, press the positive button of either kind of AlertDialog, and raise
 * AudioRecord's position event through reflection, which is how captured input gets into the
 * recorder. The test changes the delay settings before pressing the control. The ShadowAudioRecord
 * source is installed only once engine.recorder exists, and the WAV header and first sample are
 * read only after the engine is back in STOPPED.
 */
package it.selvitia.midi;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import it.selvitia.midi.midiplayer.impl.MidiPlayerService;
import it.selvitia.midi.midiplayer.impl.MidiPlayerStatus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The record control warns about headphones, asks for the microphone, counts down,
 * records the host's audio input into a WAV file, and deletes the recording after asking.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordJobTest extends SoundTestBase {

	/**
	 * Returns null when no fragment has the tag, so the assertNotNull that follows each call is
	 * the check that the dialog is showing.
	 */
	static DialogFragment dialog(MidiActivityMain main, String tag) {
		return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
	}

	/**
	 * Both AndroidX AppCompat and platform AlertDialogs are handled; any other dialog type fails
	 * the cast.
	 */
	static void ok(DialogFragment fragment) {
		Dialog d = fragment.getDialog();
		if (d instanceof androidx.appcompat.app.AlertDialog)
			((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		else
			((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	/**
	 * Calls AudioRecord's private static postEventFromNative with the NATIVE_EVENT_NEW_POS code,
	 * which is how the platform reports a periodic position notification; the record is passed
	 * wrapped in a WeakReference.
	 */
	static void hostNotifies(android.media.AudioRecord record) throws Exception {
		java.lang.reflect.Field what = android.media.AudioRecord.class.getDeclaredField("NATIVE_EVENT_NEW_POS");
		what.setAccessible(true);
		java.lang.reflect.Method post = android.media.AudioRecord.class.getDeclaredMethod("postEventFromNative",
				Object.class, int.class, int.class, int.class, Object.class);
		post.setAccessible(true);
		// The receiver is null because the method is static; both integer arguments and the object
		// argument are empty.
		post.invoke(null, new java.lang.ref.WeakReference<>(record), what.getInt(null), 0, 0, null);
	}

	@Test
	public void warnCountRecordAndDelete() throws Exception {
		// Granted up front, so the flow reaches the countdown without stopping at the microphone
		// request.
		shadowOf(app()).grantPermissions("android.permission.RECORD_AUDIO");
		MidiActivityMain main = EncodeJobTest.openSong(EncodeJobTest.writeMid(new File(app().getFilesDir(), "tune.mid")));
		MidiPlayerService engine = main.midiPlayer.playerEngine;
		// With these two settings the control shows a countdown that starts at "2", as asserted
		// below.
		main.appPreferences.delayMode.setValue(1);
		main.appPreferences.delayTimerS.setValue(2);
		assertTrue(idleUntil(3000, () -> engine.getStatus() == MidiPlayerStatus.STOPPED));

		// The record control: no headphones, so the warning shows first (warn_headphones is on)
		main.findViewById(R.id.button2).performClick();
		idle(300);
		DialogFragment headphones = dialog(main, "HEADPHONES_DIALOG");
		assertNotNull("headphones are recommended", headphones);
		ok(headphones);
		idle(300);

		DialogFragment countdown = dialog(main, "COUNTDOWN_DIALOG");
		assertNotNull("the countdown shows", countdown);
		assertEquals("2", ((TextView) countdown.requireView().findViewById(R.id.text)).getText().toString());
		assertNotEquals(MidiPlayerStatus.RECORDING, engine.getStatus());
		// Paused and resumed within the first second, the countdown goes on from where it was,
		// at its own pace
		idle(500);
		// Capping the fragment at STARTED runs its pause, and raising it back to RESUMED runs its
		// resume, as when the screen leaves and returns.
		countdown.getParentFragmentManager().beginTransaction().setMaxLifecycle(countdown, Lifecycle.State.STARTED).commitNow();
		countdown.getParentFragmentManager().beginTransaction().setMaxLifecycle(countdown, Lifecycle.State.RESUMED).commitNow();
		// At 500 + 1200 = 1700 ms the text reads "1". After another 1500 ms (3200 ms in all),
		// recording has begun. This shows the pause neither restarted nor lengthened the count.
		idle(1200);
		assertEquals("1", ((TextView) countdown.requireView().findViewById(R.id.text)).getText().toString());
		assertNotEquals(MidiPlayerStatus.RECORDING, engine.getStatus());
		idle(1500);
		assertEquals(MidiPlayerStatus.RECORDING, engine.getStatus());
		assertNotNull(engine.recorder);
		// The host's microphone: a steady pattern, delivered as AudioRecord does, on its periodic
		// position notifications
		org.robolectric.shadows.ShadowAudioRecord.setSource(new org.robolectric.shadows.ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInDirectBuffer(java.nio.ByteBuffer buffer, int size, boolean blocking) {
				for (int i = 0; i < size; i++)
					buffer.put(buffer.position(), (byte) 0x11);
				return size;
			}
		});
		// Five notifications, 100 ms apart, each give the recorder a chance to read from the
		// source above.
		for (int i = 0; i < 5; i++) {
			hostNotifies(engine.recorder.audioRecord);
			idle(100);
		}

		main.findViewById(R.id.button2).performClick();
		assertTrue(idleUntil(3000, () -> engine.getStatus() == MidiPlayerStatus.STOPPED));
		File wav = new File(engine.preferences.audioDir, "RAWAUDIO-record.wav");
		assertTrue("the recording is written", wav.isFile());
		try (RandomAccessFile in = new RandomAccessFile(wav, "r")) {
			byte[] head = new byte[44];
			in.readFully(head);
			assertEquals("RIFF", new String(head, 0, 4, "ISO-8859-1"));
			assertEquals("WAVE", new String(head, 8, 4, "ISO-8859-1"));
			// Little-endian 32-bit chunk size from bytes 4 to 7. It must equal the file length
			// minus the 8 bytes of the tag and size field; for example, 1044 bytes give 1036.
			int riffSize = (head[4] & 0xff) | (head[5] & 0xff) << 8 | (head[6] & 0xff) << 16 | (head[7] & 0xff) << 24;
			assertEquals(wav.length() - 8, riffSize);
			assertTrue("samples from the input are written", wav.length() > 44);
			// After the 44-byte header, the first data byte must be the fill value, which shows
			// the input reached the file.
			assertEquals(0x11, in.read());
		}

		// With a recording, the control deletes it, after asking (warn_delete_recording is on)
		main.findViewById(R.id.button2).performClick();
		// The same control now offers deletion, because a recording exists.
		idle(300);
		DialogFragment delete = dialog(main, "RECORDING_DELETE_DIALOG");
		assertNotNull("deleting asks first", delete);
		assertTrue(wav.exists());
		ok(delete);
		idle(300);
		assertFalse("the recording is deleted", wav.exists());
	}
}
