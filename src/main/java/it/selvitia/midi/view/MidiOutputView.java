/*
 * Draws one row per MIDI channel with its number and instrument name, read from the BassMidiStream
 * the player uses as audio source, and dims the rows the sound font config marks as muted. When a
 * finger is lifted on a row, channelAt maps its height back to a channel and the right drawer
 * opens with that channel's panel.
 */
package it.selvitia.midi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.List;
import java.util.Locale;

import it.selvitia.midi.R;

import unnamed.AudioChannel;
import unnamed.BassMidiStream;
import unnamed.ChannelDescription;
import unnamed.Checks;
import unnamed.MidiSurfaceView;
import unnamed.RightNavigationChannel;
import unnamed.SoundFontConfig;

/**
 * The 16 MIDI channels of the song, one row each, with muted channels dimmed. Touching a row
 * opens that channel's panel in the right drawer.
 */
public class MidiOutputView extends MidiSurfaceView {

	public static final int CHANNELS = 16;

	public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint fillPaint = new Paint();
	public final int backgroundColor, noBackgroundColor, textColor, rowColor1, rowColor2;

	public MidiOutputView(Context context, AttributeSet attrs) {
		super(context, attrs, 0x20000);
		backgroundColor = context.getColor(R.color.midi_background);
		noBackgroundColor = context.getColor(R.color.midi_no_background);
		textColor = context.getColor(R.color.midi_instrument_text);
		rowColor1 = context.getColor(R.color.midi_channel_background1);
		rowColor2 = context.getColor(R.color.midi_channel_background2);
	}

	@Override
	public long draw(long repeatTime, int updateRequest, List outboundCmds, int surfaceFormat, int surfaceWidth, int surfaceHeight, int musicPosition) {
		Canvas c = lockCanvas();
		if (c == null) {
			return -1L;
		}
		// With no player, or any source other than a BassMidiStream, only the no-background colour
		// is drawn.
		AudioChannel source = player != null ? player.getAudioSource() : null;
		if (!(source instanceof BassMidiStream)) {
			c.drawColor(noBackgroundColor);
			return -1L;
		}
		BassMidiStream stream = (BassMidiStream) source;
		SoundFontConfig config = player.getSoundFontConfig();
		c.drawColor(backgroundColor);
		// Rows share the height evenly: a 480 px surface gives 30 px rows with 21 px text.
		float rowHeight = surfaceHeight / (float) CHANNELS;
		textPaint.setTextSize(rowHeight * 0.7f);
		for (int ch = 0; ch < CHANNELS; ch++) {
			boolean muted = config != null && config.muted.get(ch);
			fillPaint.setColor(ch % 2 == 0 ? rowColor1 : rowColor2);
			c.drawRect(0, ch * rowHeight, surfaceWidth, (ch + 1) * rowHeight, fillPaint);
			textPaint.setColor(textColor);
			// Muted channels draw their text at alpha 96 of 255.
			textPaint.setAlpha(muted ? 96 : 255);
			ChannelDescription instrument = Checks.describeInstrument(stream.channelStates[ch].patch, stream.midiMode, stream.drumChannels[ch], null);
			// When no instrument description is found, a drum channel reads drums and any other
			// channel gets an empty name; %2d pads channel numbers 1 to 9 to two places.
			String label = String.format(Locale.US, "%2d %s", ch + 1, instrument != null ? instrument.getProgramName() : stream.drumChannels[ch] ? "drums" : "");
			c.drawText(label, rowHeight * 0.3f, (ch + 0.8f) * rowHeight, textPaint);
		}
		return -1L;
	}

	/**
	 * The channel row at a height of the view.
	 */
	public final int channelAt(float y) {
		// On a 480 px view, y = 100 gives 100 * 16 / 480 = 3, the fourth row; max(1, ...) avoids
		// dividing by zero before layout, and the clamp keeps touches outside the view within 0 to
		// 15.
		int ch = (int) (y * CHANNELS / Math.max(1, getHeight()));
		return Math.max(0, Math.min(CHANNELS - 1, ch));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every event is consumed so the view keeps receiving the gesture, but only ACTION_UP
		// acts, and only with both an activity and a player.
		if (event.getAction() != MotionEvent.ACTION_UP || activity == null || player == null) {
			return true;
		}
		AudioChannel source = player.getAudioSource();
		if (!(source instanceof BassMidiStream)) {
			return true;
		}
		RightNavigationChannel panel = activity.lyricsPanel;
		panel.channel = source.id;
		panel.selectedProgram = channelAt(event.getY());
		activity.setRightPanel(panel);
		panel.activate();
		activity.drawerLayout.openDrawer(activity.rightDrawer.drawerView);
		performClick();
		return true;
	}

	@Override
	public boolean performClick() {
		return super.performClick();
	}
}
