package it.selvitia.midi;

import static it.selvitia.midi.TestHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.SoundFontConfig;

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

		tapChannel(activity, 0);
		assertEquals(activity.lyricsPanel, activity.currentRightPanel);
		assertEquals("Channel 1", text(activity, R.id.channel_n));
		activity.findViewById(R.id.mute).performClick();
		assertTrue(config.muted.get(0));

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
