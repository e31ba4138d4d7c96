package it.selvitia.midi;

import static it.selvitia.midi.TestHost.idle;
import static it.selvitia.midi.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import it.selvitia.midi.midiplayer.impl.MidiPlayerService;
import it.selvitia.midi.midiplayer.impl.MidiPlayerStatus;
import it.selvitia.midi.midiplayer.service.MidiService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Background playback: the song keeps playing in MidiService after the user leaves the screen,
 * and the buttons of its notification reach the player through the media session.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundPlaybackTest {

	static Notification.Action action(Notification n, String title) {
		for (Notification.Action a : n.actions)
			if (title.contentEquals(a.title))
				return a;
		throw new AssertionError("no action " + title);
	}

	/**
	 * The system's part of a notification button: it starts the service with the button's
	 * intent; the service hands the key to its media session, and the system's media session
	 * service (not run by Robolectric: here the test's stand-in) passes it on to the session's
	 * callback.
	 */
	static void press(Notification.Action a) throws Exception {
		Intent intent = shadowOf(a.actionIntent).getSavedIntent();
		MidiService service = TestHost.service();
		service.onStartCommand(intent, 0, 100);
		java.lang.reflect.Field handlerField = android.media.session.MediaSession.class.getDeclaredField("mCallback");
		handlerField.setAccessible(true);
		Object handler = handlerField.get(service.mediaSession);
		java.lang.reflect.Field callbackField = handler.getClass().getDeclaredField("mCallback");
		callbackField.setAccessible(true);
		((android.media.session.MediaSession.Callback) callbackField.get(handler)).onMediaButtonEvent(intent);
		idle(50);
	}

	static Notification shown() {
		android.app.NotificationManager manager = (android.app.NotificationManager) TestHost.app().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
		Notification n = shadowOf(manager).getNotification(5000);
		return n != null ? n : shadowOf(TestHost.service()).getLastForegroundNotification();
	}

	static String titles(Notification n) {
		StringBuilder sb = new StringBuilder();
		for (Notification.Action a : n.actions)
			sb.append(a.title).append(' ');
		return sb.toString().trim();
	}

	@Test
	public void playsOnWithoutTheScreen() throws Exception {
		TestHost.writeKar("b.kar");
		ActivityController<MidiActivityMain> screen = TestHost.openFile(TestHost.writeKar("a.kar"));
		MidiPlayerService player = TestHost.service().player;
		waitFor("the song to play", () -> player.getStatus() == MidiPlayerStatus.PLAYING);
		// The song's folder holds two songs: the notification offers both ways.
		assertEquals("Previous Pause Next Stop", titles(shown()));

		// The user leaves the screen: the activity unbinds, the service plays on.
		screen.pause().stop();
		TestHost.service().onUnbind(new Intent());
		idle(100);
		long at = player.getPosition();
		idle(500);
		assertEquals(MidiPlayerStatus.PLAYING, player.getStatus());
		assertEquals(500_000L, player.getPosition() - at);

		press(action(shown(), "Pause"));
		assertEquals(MidiPlayerStatus.PAUSED, player.getStatus());
		assertEquals("Previous Play Next Stop", titles(shown()));
		press(action(shown(), "Play"));
		assertEquals(MidiPlayerStatus.PLAYING, player.getStatus());
		press(action(shown(), "Next"));
		waitFor("the next song", () -> player.openTask == null);
		assertEquals("b.kar", player.playbackStatus.getCurrentFile().getName());
		// The next song plays on, as the one before did.
		waitFor("the next song to play", () -> player.getStatus() == MidiPlayerStatus.PLAYING);
	}
}
