package it.selvitia.midi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import it.selvitia.midi.midiplayer.service.MidiService;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.sound.midi.MetaMessage;
import javax.sound.midi.MidiEvent;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Track;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * Shared steps of the playback tests: a small karaoke file, the host's side of the playback
 * service (Robolectric records startService and bindService but runs no service: the test plays
 * the system's part, creating MidiService, delivering the start intents and handing its binder to
 * bindService), the main screen opened on a file as Android opens it, and waiting for the player's
 * background work while the BASS stand-in's clock moves with the main looper.
 */
final class PlayerTestSupport {

	private PlayerTestSupport() {
	}

	static ServiceController<MidiService> serviceController;
	static Application serviceApp;
	static int startId;

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Creates the playback service as the system would on the first startService. */
	static MidiService service() {
		if (serviceController == null || serviceApp != app()) {
			serviceApp = app();
			forgetEarlierApplication();
			serviceController = Robolectric.buildService(MidiService.class).create();
			MidiService service = serviceController.get();
			service.onStartCommand(new Intent(app(), MidiService.class).setAction("it.selvitia.midi.start"), 0, ++startId);
			shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), MidiService.class),
					service.onBind(new Intent(app(), MidiService.class)));
		}
		return serviceController.get();
	}

	/**
	 * AndroidViewModelFactory keeps the first application it is given in a static field; each
	 * Robolectric test has its own application, so the one of an earlier test is dropped.
	 */
	static void forgetEarlierApplication() {
		try {
			java.lang.reflect.Field instance = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
			instance.setAccessible(true);
			instance.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Delivers the intents the app sent with startService to the service, in order. */
	static void deliverServiceIntents() {
		Intent intent;
		while ((intent = shadowOf(app()).getNextStartedService()) != null) {
			if (intent.getComponent() != null && MidiService.class.getName().equals(intent.getComponent().getClassName()))
				service().onStartCommand(intent, 0, ++startId);
		}
	}

	/** The main screen opened on a file by ACTION_VIEW, with the flags MidiActivityIntro passes on. */
	static ActivityController<MidiActivityMain> openFile(File file) {
		service();
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(file));
		intent.setClass(app(), MidiActivityMain.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		ActivityController<MidiActivityMain> controller = Robolectric.buildActivity(MidiActivityMain.class, intent).setup().visible();
		deliverServiceIntents();
		idle(100);
		return controller;
	}

	/** Moves the main looper (and the BASS stand-in's clock) on by ms milliseconds. */
	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		deliverServiceIntents();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets background threads and the main looper run until the condition holds (10 s at most). */
	static void waitFor(String what, BooleanSupplier condition) {
		for (int i = 0; i < 400; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			deliverServiceIntents();
			if (condition.getAsBoolean())
				return;
			try {
				Thread.sleep(25);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("timed out waiting for " + what);
	}

	static MetaMessage meta(int type, byte[] data) throws Exception {
		return new MetaMessage(type, data, data.length);
	}

	/**
	 * A karaoke song of just under 4 seconds at 120 bpm, 480 ticks a beat: a title, piano (program 24 on channel
	 * 0) playing a note each beat with a syllable on each of beats 0..3, and drums on channel 9.
	 */
	static File writeKar(String name) throws Exception {
		Sequence seq = new Sequence(Sequence.PPQ, 480);
		Track t0 = seq.createTrack();
		t0.add(new MidiEvent(meta(0x03, "Test Song".getBytes("US-ASCII")), 0));
		t0.add(new MidiEvent(meta(0x51, new byte[] { 0x07, (byte) 0xA1, 0x20 }), 0));
		t0.add(new MidiEvent(meta(0x58, new byte[] { 4, 2, 24, 8 }), 0));
		Track t1 = seq.createTrack();
		t1.add(new MidiEvent(meta(0x03, "Piano".getBytes("US-ASCII")), 0));
		t1.add(new MidiEvent(new ShortMessage(ShortMessage.PROGRAM_CHANGE, 0, 24, 0), 0));
		for (int i = 0; i < 8; i++) {
			t1.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_ON, 0, 60 + i, 100), i * 480L));
			t1.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_OFF, 0, 60 + i, 0), i * 480L + 400));
		}
		String[] syllables = { "Hel", "lo ", "/World ", "again" };
		for (int i = 0; i < syllables.length; i++)
			t1.add(new MidiEvent(meta(0x05, syllables[i].getBytes("US-ASCII")), i * 480L));
		Track t2 = seq.createTrack();
		t2.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_ON, 9, 36, 100), 0));
		t2.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_OFF, 9, 36, 0), 3839));
		File file = new File(app().getCacheDir(), name);
		MidiSystem.write(seq, 1, file);
		return file;
	}
}
