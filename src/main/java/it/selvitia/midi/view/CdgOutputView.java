/*
 * Draws the CD+G picture of the playing song: decoder() reaches the CdgDecoder through the
 * player's playback status and its CdgLyrics. draw then renders the graphics up to the music
 * position and scales them into a centred 3:2 box over a black fill. The bitmap of the last render
 * is kept in frame and recycled before each new render and by recycleBitmaps.
 */
package it.selvitia.midi.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import java.util.List;

import it.selvitia.midi.midiplayer.impl.MidiPlaybackStatus;
import it.selvitia.midi.midiplayer.impl.MidiPlayerStatus;

import unnamed.CdgDecoder;
import unnamed.CdgLyrics;
import unnamed.Lyrics;
import unnamed.MidiSurfaceView;

/**
 * The CD+G graphics of an MP3+G song, decoded up to the playback position (300 packets a
 * second) and scaled to the surface, keeping the 3:2 picture shape.
 */
public class CdgOutputView extends MidiSurfaceView {

	public static final int PACKETS_PER_SECOND = 300;

	public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	public final Rect target = new Rect();
	public Bitmap frame;

	public CdgOutputView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}

	/**
	 * The decoder of the song being played, or null.
	 */
	public final CdgDecoder decoder() {
		MidiPlaybackStatus status = player != null ? player.getPlaybackStatus() : null;
		Lyrics lyrics = status != null ? status.getLyrics() : null;
		return lyrics instanceof CdgLyrics ? ((CdgLyrics) lyrics).decoder : null;
	}

	@Override
	public long draw(long repeatTime, int updateRequest, List outboundCmds, int surfaceFormat, int surfaceWidth, int surfaceHeight, int musicPosition) {
		CdgDecoder decoder = decoder();
		Canvas c = lockCanvas();
		if (c == null) {
			return -1L;
		}
		c.drawColor(Color.BLACK);
		if (decoder == null) {
			return -1L;
		}
		recycleBitmap(frame);
		// The millisecond position is widened to long before multiplying so large values cannot
		// overflow int; for example 2000 ms gives 2000 * 300 / 1000 = 600 packets.
		frame = decoder.renderUpTo((int) ((long) musicPosition * PACKETS_PER_SECOND / 1000));
		int width = surfaceWidth;
		// Takes the widest 3:2 box that fits: on a 900x500 surface a height of 600 is too tall, so
		// the height becomes 500 and the width 750.
		int height = width * 2 / 3;
		if (height > surfaceHeight) {
			height = surfaceHeight;
			width = height * 3 / 2;
		}
		// With 900x500 and a 750x500 box, the picture spans 75 to 825 across and 0 to 500 down.
		target.set((surfaceWidth - width) / 2, (surfaceHeight - height) / 2, (surfaceWidth + width) / 2, (surfaceHeight + height) / 2);
		c.drawBitmap(frame, null, target, paint);
		return player.getStatus() == MidiPlayerStatus.PLAYING ? 40L : -1L;
	}

	@Override
	public void recycleBitmaps() {
		recycleBitmap(frame);
		frame = null;
	}
}
