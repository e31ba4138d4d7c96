package it.selvitia.midi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import it.selvitia.midi.midiplayer.impl.MidiPlaybackStatus;
import it.selvitia.midi.play1.Lyrics$LyricsEvent$EventType;
import it.selvitia.midi.text.TextEncoding;
import it.selvitia.midi.text.TextFace;

import unnamed.ColorPalettes;
import unnamed.Lyrics;
import unnamed.LyricsEvent;
import unnamed.LyricsStepEvent;
import unnamed.MidiSurfaceView;
import unnamed.PlayerEvent;

/**
 * Karaoke lyrics of the main track, a few lines around the one being sung, with the syllables
 * already sung in the highlight colour. The player tells the position of each lyric reached, in
 * the lyrics' time unit (ticks for a MIDI file), with {@link LyricsStepEvent}s.
 */
public class MidiLyricsView extends MidiSurfaceView {

	/**
	 * A syllable of a line and its step number (0 is the first syllable of the song).
	 */
	public static final class Syllable {
		public final String text;
		public final int step;
		public final int ticks;

		public Syllable(String text, int step, int ticks) {
			this.text = text;
			this.step = step;
			this.ticks = ticks;
		}
	}

	/**
	 * Lines shown before and after the current one.
	 */
	public static final int CONTEXT_LINES = 2;

	public MidiLyricsBackView backView;

	/**
	 * The context the view was made with.
	 */
	public final Context context;

	/**
	 * The lyrics the lines were built from.
	 */
	public Lyrics lyrics;
	public final List<List<Syllable>> lines = new ArrayList<>();

	/**
	 * How many syllables have been sung.
	 */
	public int highlightedStep;

	public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MidiLyricsView(Context context, AttributeSet attrs) {
		super(context, attrs, 0x20000);
		this.context = context;
	}

	/**
	 * The charset the lines were decoded with.
	 */
	public Charset linesCharset;

	/**
	 * Reads the lyrics of the player's song, when they or the charset chosen for them changed.
	 */
	public final void loadLyrics() {
		MidiPlaybackStatus status = player != null ? player.getPlaybackStatus() : null;
		Lyrics current = status != null ? status.getLyrics() : null;
		Charset charset = current != null ? charsetOf(current) : null;
		if (current == lyrics && (current == null || charset.equals(linesCharset))) {
			return;
		}
		if (current != lyrics) {
			highlightedStep = 0;
		}
		lyrics = current;
		linesCharset = charset;
		lines.clear();
		if (current == null || current.isEmpty()) {
			return;
		}
		List<LyricsEvent> events = current.eventsByTrack.get(current.getMainTrack());
		if (events == null) {
			return;
		}
		List<Syllable> line = new ArrayList<>();
		int step = 0;
		for (LyricsEvent event : events) {
			if (event.eventType == Lyrics$LyricsEvent$EventType.TEXT_EVENT) {
				line.add(new Syllable(event.text != null ? new String(event.text, charset) : "", step++, event.ticks));
			} else if (event.eventType == Lyrics$LyricsEvent$EventType.END_OF_LINE_EVENT
					|| event.eventType == Lyrics$LyricsEvent$EventType.END_OF_SECTION_EVENT) {
				lines.add(line);
				line = new ArrayList<>();
			}
		}
		if (!line.isEmpty()) {
			lines.add(line);
		}
	}

	public final Charset charsetOf(Lyrics current) {
		try {
			String own = current.getCharsetName();
			if (settings != null && (Boolean) settings.lyricsCharsetAuto.value && own != null) {
				return Charset.forName(own);
			}
			Object encoding = settings != null ? settings.lyricsCharset.value : null;
			if (encoding instanceof TextEncoding && ((TextEncoding) encoding).getCharset() != null) {
				return ((TextEncoding) encoding).getCharset();
			}
		} catch (RuntimeException e) {
			// An unknown charset name falls back to Latin-1.
		}
		return StandardCharsets.ISO_8859_1;
	}

	/**
	 * The index of the line being sung: the first line with a syllable not sung yet.
	 */
	public final int currentLine() {
		for (int i = 0; i < lines.size(); i++) {
			List<Syllable> line = lines.get(i);
			if (!line.isEmpty() && line.get(line.size() - 1).step >= highlightedStep) {
				return i;
			}
		}
		return lines.size() - 1;
	}

	/**
	 * The text of a line, as shown.
	 */
	public final String lineText(int index) {
		StringBuilder text = new StringBuilder();
		for (Syllable syllable : lines.get(index)) {
			text.append(syllable.text);
		}
		return text.toString();
	}

	@Override
	public void applyCommand(PlayerEvent command) {
		if (command instanceof LyricsStepEvent) {
			// Every syllable at or before the position reached has been sung.
			loadLyrics();
			int position = ((LyricsStepEvent) command).position;
			int sung = 0;
			for (List<Syllable> line : lines) {
				for (Syllable syllable : line) {
					if (syllable.ticks <= position) {
						sung = syllable.step + 1;
					}
				}
			}
			highlightedStep = sung;
		}
		super.applyCommand(command);
	}

	@Override
	public long draw(long repeatTime, int updateRequest, List outboundCmds, int surfaceFormat, int surfaceWidth, int surfaceHeight, int musicPosition) {
		loadLyrics();
		Canvas c = lockCanvas();
		if (c == null) {
			return -1L;
		}
		boolean white = settings == null || (Boolean) settings.lyricsTextUseWhiteColor.value;
		int background = pick(white ? ColorPalettes.darkPaletteA : ColorPalettes.lightPaletteA, settings != null ? (Integer) settings.lyricsTextBackgroundColor.value : 0);
		int highlight = pick(white ? ColorPalettes.lightPaletteB : ColorPalettes.darkPaletteB, settings != null ? (Integer) settings.lyricsTextHighlightColor.value : 0);
		c.drawColor(backView != null && backView.state == 2 ? Color.TRANSPARENT : background);
		if (lines.isEmpty()) {
			return -1L;
		}
		int textColor = white ? Color.WHITE : Color.BLACK;
		float textSize = surfaceHeight / (2f * CONTEXT_LINES + 3f);
		textPaint.setTextSize(textSize);
		textPaint.setTypeface(typeface());
		int current = currentLine();
		float y = (surfaceHeight - textSize * (2 * CONTEXT_LINES + 1)) / 2f + textSize;
		for (int i = current - CONTEXT_LINES; i <= current + CONTEXT_LINES; i++, y += textSize) {
			if (i < 0 || i >= lines.size()) {
				continue;
			}
			float x = Math.max(0f, (surfaceWidth - textPaint.measureText(lineText(i))) / 2f);
			for (Syllable syllable : lines.get(i)) {
				textPaint.setColor(syllable.step < highlightedStep ? highlight : textColor);
				c.drawText(syllable.text, x, y, textPaint);
				x += textPaint.measureText(syllable.text);
			}
		}
		return -1L;
	}

	public final Typeface typeface() {
		Typeface base = null;
		if (settings != null && settings.lyricsTextFace.value instanceof TextFace) {
			try {
				base = ((TextFace) settings.lyricsTextFace.value).getTypeface(getContext());
			} catch (RuntimeException e) {
				base = null;
			}
		}
		boolean bold = settings != null && (Boolean) settings.lyricsBold.value;
		boolean italic = settings != null && (Boolean) settings.lyricsItalic.value;
		int style = (bold ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0);
		return Typeface.create(base, style);
	}

	/**
	 * A stored colour: a colour value, or while its alpha is 0 an index into the palette.
	 */
	public static int pick(int[] palette, int value) {
		if ((value >>> 24) != 0) {
			return value;
		}
		return palette[Math.floorMod(value, palette.length)];
	}
}
