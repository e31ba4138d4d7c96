package it.selvitia.midi;

import static it.selvitia.midi.TestHost.idle;
import static it.selvitia.midi.TestHost.openFile;
import static it.selvitia.midi.TestHost.waitFor;
import static it.selvitia.midi.TestHost.writeKar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

import it.selvitia.midi.midiplayer.impl.MidiPlayerStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppPreferences;
import unnamed.BassMidiStream;
import unnamed.LoopMarkers;
import unnamed.MidiPlayerController;
import unnamed.SoundFontConfig;

/**
 * Playing a song opened from another app: the control fragment's buttons, slider and markers,
 * and the tempo, transpose, volume and metronome controls of the right panel, down to the player.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

	static MidiActivityMain open() throws Exception {
		MidiActivityMain activity = openFile(writeKar("song.kar")).get();
		MidiPlayerController player = activity.midiPlayer;
		waitFor("the song to load", () -> player.getAudioSource() instanceof BassMidiStream
				&& player.getStatus() != MidiPlayerStatus.LOADING_MID);
		return activity;
	}

	static String text(MidiActivityMain activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** A drag on a slider from its middle to x, as a finger does. */
	static void drag(Slider slider, float x) {
		long t = SystemClock.uptimeMillis();
		float y = slider.getHeight() / 2f, from = slider.getWidth() / 2f;
		slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
		slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (from + x) / 2, y, 0));
		slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y, 0));
		slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y, 0));
	}

	@Test
	public void playPauseStopAndSeekFromTheControls() throws Exception {
		MidiActivityMain activity = open();
		MidiPlayerController player = activity.midiPlayer;
		// The song starts by itself (auto play is on by default) and its length is shown.
		assertEquals(MidiPlayerStatus.PLAYING, player.getStatus());
		idle(300);
		assertEquals("0:03", text(activity, R.id.midi_time_duration)); // 3.99 s

		View play = activity.findViewById(R.id.button1);
		// Another app's short sound lowers the volume; the user's pause then gives the audio
		// focus back.
		AudioManager audio = player.playerEngine.audioFocusHandler.audioManager;
		AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;
		focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
		play.performClick();
		assertEquals(MidiPlayerStatus.PAUSED, player.getStatus());
		assertEquals(focus, shadowOf(audio).getLastAbandonedAudioFocusListener());
		long paused = player.getCurrentPosition();
		idle(500);
		assertEquals(paused, player.getCurrentPosition());

		play.performClick();
		assertEquals(MidiPlayerStatus.PLAYING, player.getStatus());
		idle(500);
		long moved = player.getCurrentPosition() - paused;
		assertTrue("moved " + moved, moved > 400_000 && moved < 600_000);

		activity.findViewById(R.id.button2).performClick();
		assertEquals(MidiPlayerStatus.STOPPED, player.getStatus());
		assertEquals(0L, player.getCurrentPosition());
		idle(300);
		assertEquals("0:00", text(activity, R.id.midi_time_position));

		// Dragging the position slider to its end seeks near the end of the song.
		Slider slider = activity.findViewById(R.id.midi_slider);
		drag(slider, slider.getWidth());
		long end = player.getCurrentPosition();
		assertTrue("seek to " + end, end > 3_500_000 && end <= 4_000_000);

		// Rewind steps back by the setting, in milliseconds (5000 by default); fast forward steps on.
		AppPreferences settings = ((MidiApplication) activity.getApplication()).appPreferences;
		assertEquals(5000, (int) settings.rewindMs.value);
		settings.rewindMs.value = 3000;
		activity.findViewById(R.id.button_rewind).performClick();
		assertTrue("rewound to " + player.getCurrentPosition(), Math.abs(player.getCurrentPosition() - (end - 3_000_000)) < 25_000);
		activity.findViewById(R.id.button_fast_forward).performClick();
		assertTrue("forward to " + player.getCurrentPosition(), player.getCurrentPosition() > end - 25_000);
	}

	@Test
	public void tempoTransposeVolumeAndMetronomeReachThePlayer() throws Exception {
		MidiActivityMain activity = open();
		MidiPlayerController player = activity.midiPlayer;
		shadowOf(activity).clickMenuItem(R.id.open_right_navigation);
		idle(100);
		SoundFontConfig config = player.getSoundFontConfig();
		assertNotNull(config);
		assertEquals("100%", text(activity, R.id.midi_speed_percent_text));

		// Tempo to the top of its range: twice as fast.
		Slider tempo = activity.findViewById(R.id.tempo_seek_bar);
		drag(tempo, tempo.getWidth());
		assertEquals("200%", text(activity, R.id.midi_speed_percent_text));
		assertEquals(200, (int) config.speed);
		activity.findViewById(R.id.button1).performClick();
		activity.findViewById(R.id.button1).performClick();
		long before = player.getCurrentPosition();
		idle(500);
		long moved = player.getCurrentPosition() - before;
		assertTrue("moved " + moved, moved > 800_000 && moved < 1_200_000);

		// Transpose up twice and down once, then back to 0 with its icon.
		activity.findViewById(R.id.transpose_up).performClick();
		activity.findViewById(R.id.transpose_up).performClick();
		activity.findViewById(R.id.transpose_down).performClick();
		assertEquals(1, config.transpose);
		assertEquals("+1", text(activity, R.id.midi_transpose_text));
		activity.findViewById(R.id.transpose).performClick();
		assertEquals(0, config.transpose);

		// Volume slider to zero.
		Slider volume = activity.findViewById(R.id.midi_volume_seek_bar);
		drag(volume, 0);
		assertEquals(0, (int) config.volume);
		assertEquals("0%", text(activity, R.id.midi_volume_percent_text));

		// The metronome switch is saved and gives the song's stream its beats.
		CompoundButton metronome = activity.findViewById(R.id.midi_metronome_switch);
		boolean was = metronome.isChecked();
		metronome.performClick();
		assertEquals(!was, ((MidiApplication) activity.getApplication()).settings.midiMetronome.value);
		BassMidiStream stream = (BassMidiStream) player.getAudioSource();
		assertEquals(!was, stream.metronome != null);
	}

	@Test
	public void playBetweenMarkers() throws Exception {
		MidiActivityMain activity = open();
		MidiPlayerController player = activity.midiPlayer;
		// The marker chips (shown by default) put start and end where the song is.
		idle(500);
		activity.findViewById(R.id.chip_start_marker).performClick();
		long start = player.getCurrentPosition();
		idle(500);
		activity.findViewById(R.id.chip_end_marker).performClick();
		long end = player.getCurrentPosition();
		idle(100);
		LoopMarkers markers = (LoopMarkers) player.getSynthConfig().program;
		assertEquals(start, markers.start);
		assertEquals(end, markers.end);
		assertEquals("0:00", text(activity, R.id.chip_start_marker));
		assertEquals("0:01", text(activity, R.id.chip_end_marker));

		// Play between the markers: the start chip now goes to the start marker, and playback
		// ends at the end marker, back at the start.
		activity.findViewById(R.id.button_trim).performClick();
		assertTrue(markers.enabled);
		activity.findViewById(R.id.chip_start_marker).performClick();
		long from = player.getCurrentPosition();
		assertTrue("at " + from, Math.abs(from - start) < 25_000);
		idle(400);
		assertEquals(MidiPlayerStatus.PLAYING, player.getStatus());
		idle(400);
		assertEquals(MidiPlayerStatus.STOPPED, player.getStatus());
		assertTrue(Math.abs(player.getCurrentPosition() - start) < 25_000);
	}
}
