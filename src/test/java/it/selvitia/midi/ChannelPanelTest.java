package it.selvitia.midi;

import static it.selvitia.midi.TestHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import it.selvitia.midi.view.MidiOutputView;

import com.un4seen.bass.BASSMIDI;

import unnamed.BassMidiStream;
import unnamed.SoundFontConfig;
import unnamed.SurfaceRenderer;

/**
 * The right panel of a channel: tapping a channel's row of the MIDI view opens it; an instrument
 * chosen from its program list, mute and solo reach the song's settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelPanelTest {

	static String text(MidiActivityMain activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void tapChannel(MidiActivityMain activity, int channel) {
		View output = activity.findViewById(R.id.midi_output_view);
		float y = (channel + 0.5f) * output.getHeight() / 16f;
		long t = SystemClock.uptimeMillis();
		output.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
		output.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
		idle(100);
	}

	@Test
	public void channelPanel() throws Exception {
		MidiActivityMain activity = PlaybackTest.open();
		activity.findViewById(R.id.button1).performClick();
		idle(200);
		SoundFontConfig config = activity.midiPlayer.getSoundFontConfig();

		// Each row names the channel's current instrument: the song's guitar on channel 1.
		MidiOutputView output = activity.findViewById(R.id.midi_output_view);
		Canvas canvas = new Canvas();
		output.renderer = new SurfaceRenderer(output, output.getHolder(), 0x20000);
		output.renderer.lockedCanvas = canvas;
		output.draw(0, 0, null, 0, 400, 320, 0);
		assertEquals(" 1 Acoustic Guitar (nylon)", shadowOf(canvas).getDrawnTextEvent(0).text);

		tapChannel(activity, 0);
		assertEquals(activity.lyricsPanel, activity.currentRightPanel);
		assertEquals("Channel 1", text(activity, R.id.channel_n));
		activity.findViewById(R.id.mute).performClick();
		assertTrue(config.muted.get(0));
		// The stream's level of channel 1 is 0, channel 2 keeps its own.
		int handle = ((BassMidiStream) activity.midiPlayer.getAudioSource()).handle;
		assertEquals(0, BASSMIDI.BASS_MIDI_StreamGetEvent(handle, 0, 0x10000));
		assertNotEquals(0, BASSMIDI.BASS_MIDI_StreamGetEvent(handle, 1, 0x10000));
		// With a muted channels volume of 30%, channel 1 plays on, softer than channel 2.
		activity.midiPlayer.playerEngine.setMutedVolume(30);
		int mutedLevel = BASSMIDI.BASS_MIDI_StreamGetEvent(handle, 0, 0x10000);
		assertTrue(mutedLevel > 0 && mutedLevel < BASSMIDI.BASS_MIDI_StreamGetEvent(handle, 1, 0x10000));

		// An instrument from the program list: the first program of the first group.
		ExpandableListView list = activity.findViewById(R.id.midi_program_list);
		list.expandGroup(0);
		idle(50);
		assertEquals("(default instrument)", text(activity, R.id.instrument_text));
		list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
		idle(50);
		assertEquals(0, config.patches[0].program);
		assertEquals("Acoustic Grand Piano (000)", text(activity, R.id.instrument_text));

		tapChannel(activity, 9);
		assertEquals("Channel 10", text(activity, R.id.channel_n));
		activity.findViewById(R.id.solo).performClick();
		assertTrue(config.solo.get(9));
		assertEquals(1, config.solo.cardinality());
		// Unmuting channel 1 from its panel again.
		tapChannel(activity, 0);
		activity.findViewById(R.id.mute).performClick();
		assertEquals(0, config.muted.cardinality());
	}
}
