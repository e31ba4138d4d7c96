/*
 * Draws one row per instrument, falling back to sample names when the MOD has none. Each row is a
 * 120-key keyboard strip, and keys that noteState reports as active are colored in. On each draw
 * call, the surface is blanked unless the player's source is the current MOD track. Note state is
 * reset on new music or on request, and incoming MidiEvents are fed into noteState. The cached
 * label and keyboard bitmaps are built if they are missing, then background, notes and labels are
 * composed on the locked canvas. updateLayout and recycleBitmaps drop the cached bitmaps so the
 * next draw rebuilds them, and draw returns 0 only while some note is fading and -1 otherwise.
 */
package it.selvitia.midi.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;

import androidx.core.graphics.ColorUtils;

import it.selvitia.midi.R;
import it.selvitia.midi.text.TextFace;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AudioChannel;
import unnamed.DebugFlags;
import unnamed.MidiEvent;
import unnamed.ModFileSource;
import unnamed.MidiSurfaceView;
import unnamed.MultiTypeHolder;
import unnamed.TextHelper;
import unnamed.Toaster;

/**
 * A {@link MidiSurfaceView} showing, for each instrument of a MOD file,
 * the notes being played on a keyboard.
 */

public class ModOutputView extends MidiSurfaceView {

    /*
    MIDI note-to-key conversion table
     */
    public final static int keyX[] = new int[120];
    /**
     * Filled by the static block: keyX holds each of the 120 note indexes' horizontal position in
     * key units, 14 per octave, and isBlackKey holds 0 or 1 per index.
     */
    public final static int isBlackKey[] = new int[120];

    /**
     * Holds either mod.instrumentNames or mod.sampleNames. Its size sets the number of rows and
     * therefore channelHeight.
     */
    public ArrayList instrumentNames;

    public int firstRowY;

    public int channelHeight;

    public final int instrumentMargin;

    public int textBaseline;

    /**
     * the backgound bitmap for the "keyboard"
     */
    public Bitmap backgroundBitmap;
    /**
     * the instrument bitmap (built once or after every resize)
     */
    public Bitmap instrumentBitmap;

    /**
     * Passed to HSLToColor, so the entries are read as hue, saturation and lightness. Only the hue
     * is overwritten per row.
     */
    public final float hsv[] = {0.0F, 1.0F, 0.5F};

    /* state */
    public final MultiTypeHolder noteState = new MultiTypeHolder(4);
    /**
     * Sized to the 120 keys; collectActiveSamples fills them for one row at a time, and the bytes
     * index into keyRects.
     */
    public final byte[] noteIndexesBuf = new byte[120];
    public final float[] noteAlphasBuf = new float[120];

    // music handle being displayed
    public int displayedMusic;

    // reused working data
    public Rect[] keyRects;

    public final Rect clipRect = new Rect();

    public final Paint textPaint;

    public final Paint fillPaint = new Paint();

    public final int backgroundColor;

    public final int instrumentTextColor;

    public final int channelBackground2;
    public final int channelBackground1;

    public final int noBackgroundColor;

    public final float instrumentTextSizeMax;

    /**
     * Starts as ARGB_8888 and stays RGB_565 once allocating the background bitmap has thrown
     * OutOfMemoryError.
     */
    public Bitmap.Config bitmapConfig;

    static {
        int whiteKey[] = {0, 1, 2, 3, 4, 6, 7, 8, 9, 10, 11, 12};
        int blackKey[] = {1, 0, 1, 0, 1, 1, 0, 1, 0, 1, 0, 1};
        for (int i = 0; i < keyX.length; ++i) {
            int octave = i / 12;
            int key = i % 12;
            // Example: index 13 is octave 1, key 1, so keyX is 14 + 1 = 15 and isBlackKey is 1;
            // index 119 gives 9 * 14 + 12 = 138, the largest position.
            keyX[i] = octave * 14 + whiteKey[key];
            isBlackKey[i] = blackKey[key];
        }
    }

    public ModOutputView(Context context, AttributeSet attrs) {
        super(context, attrs, 266768);

        backgroundColor = context.getColor(R.color.midi_background);
        noBackgroundColor = context.getColor(R.color.midi_no_background);
        instrumentTextColor = context.getColor(R.color.midi_instrument_text);
        channelBackground1 = context.getColor(R.color.midi_channel_background1);
        channelBackground2 = context.getColor(R.color.midi_channel_background2);

        // Rounded up to whole pixels; used as the x offset of the label bitmap.
        instrumentMargin = (int) Math.ceil(getResources().getDimension(R.dimen.instrument_margin));

        textPaint = new Paint();

        instrumentTextSizeMax = getResources().getDimension(R.dimen.instrument_text_size_max);

        bitmapConfig = Bitmap.Config.ARGB_8888;
    }

    // update layout and some state
    @Override
    public final void updateLayout(int surfaceWidth, int surfaceHeight) {
        // recycle previous bitmaps
        recycleBitmap(instrumentBitmap);
        // Only the sizes are recomputed here; draw rebuilds both bitmaps on its next call because
        // they are null.
        instrumentBitmap = null;
        recycleBitmap(backgroundBitmap);
        backgroundBitmap = null;

        if (instrumentNames != null && !instrumentNames.isEmpty()) {
            // Rows take the integer share of the height, and the remainder is split above and
            // below. Example: height 1000 with 7 rows gives channelHeight 142 and firstRowY (1000
            // - 994) / 2 = 3.
            channelHeight = surfaceHeight / instrumentNames.size();
            firstRowY = (surfaceHeight - channelHeight * instrumentNames.size()) / 2;

            Typeface typeface = TextFace.KODE_MONO.getTypeface(getContext());
            textPaint.setTypeface(typeface);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setAntiAlias(true);
            textPaint.setTextAlign(Paint.Align.LEFT);

            //noinspection SuspiciousNameCombination
            textPaint.setTextSize((float) channelHeight > instrumentTextSizeMax ? instrumentTextSizeMax : (float) channelHeight);
            final Paint.FontMetrics fMetrics = textPaint.getFontMetrics();
            final float fontHeight = fMetrics.bottom - fMetrics.top;
            // Centers the font's top-to-bottom box in the row; top is negative. Example:
            // channelHeight 40, top -30, bottom 8 gives fontHeight 38 and baseline (40 - 38) / 2 +
            // 30 = 31.
            textBaseline = (int) ((float) (channelHeight - fontHeight) / 2 - fMetrics.top);

            fillPaint.setStyle(Paint.Style.FILL);

            if (DebugFlags.enabled) {
                Log.d(tag, "channelH=" + channelHeight + " fH=" + fontHeight + " textBaseline=" + textBaseline);
                Log.d(tag, "Font ascent=" + fMetrics.ascent + " bottom=" + fMetrics.bottom + " descent=" + fMetrics.descent + " leading=" + fMetrics.leading + " top=" + fMetrics.top);
            }
        }
    }

    @Override
    public final void recycleBitmaps() {
        recycleBitmap(instrumentBitmap);
        instrumentBitmap = null;
        recycleBitmap(backgroundBitmap);
        backgroundBitmap = null;
        // Resetting to 0 makes the next draw treat the current MOD as new, so it fetches names
        // again and calls updateLayout.
        displayedMusic = 0;
    }

    @Override
    public final long draw(long repeatTime, int updateRequest, List outboundCmds, int surfaceFormat, int surfaceWidth, int surfaceHeight, int musicPosition) {
        final MultiTypeHolder ns = noteState;
        AudioChannel audio = player.getAudioSource();
        ModFileSource mod = audio instanceof ModFileSource ? (ModFileSource) audio : null;

        // Also covers the case where a MOD is loaded but its id differs from the activity's
        // lastTrackIndex.
        if (mod == null || mod.id != activity.lastTrackIndex) {
            // MOD not ready: draw background color only
            Canvas c = lockCanvas();
            if (c != null)
                c.drawColor(noBackgroundColor);
            return -1L;
        }

        // Bit 0x40000 of updateRequest forces the note state to be cleared.
        if ((updateRequest & 0x40000) != 0)
            ns.clearTracks();

        // check for new music and update
        if (displayedMusic != mod.id) {
            displayedMusic = mod.id;

            // clear previous note state
            ns.clearTracks();

            // fetch instrument names, falling back to sample names
            instrumentNames = mod.instrumentNames;
            if (instrumentNames.isEmpty())
                instrumentNames = mod.sampleNames;
            // Called after the names change, so row height follows the new count; it also nulls
            // both bitmaps so the blocks below rebuild them.
            updateLayout(surfaceWidth, surfaceHeight);
        }

        // process command input
        for (Object cmd : outboundCmds) {
            if (!(cmd instanceof MidiEvent))
                continue;
            MidiEvent msg = (MidiEvent) cmd;
            // commands of type 16 not handled by applyEvent() reset the note state
            if (!ns.applyEvent(msg) && msg.type == 16)
                ns.clearTracks();
        }

        // prepare instrument bitmap with text
        {
            final Bitmap bmp = instrumentBitmap;
            final Paint p = textPaint;
            final String t = tag;

            if (bmp == null && instrumentBitmap == null && instrumentNames != null && !instrumentNames.isEmpty()) {
                if (DebugFlags.enabled)
                    Log.d(t, "Redrawing instruments overlay");

                // The label bitmap is as wide as the widest label plus one pixel, and at least 1.
                // Labels prefix the row index in two hex digits, so row 10 starts with "0A ".
                int width = 1;
                final String[] labels = new String[instrumentNames.size()];
                for (int i = 0; i < instrumentNames.size(); i++) {
                    labels[i] = String.format(Locale.US, "%02X %s", i, instrumentNames.get(i));
                    int w = (int) (p.measureText(labels[i]) + 1.0f);
                    if (w > width)
                        width = w;
                }
                if (DebugFlags.enabled)
                    TextHelper.logDebugWithInt("Using width: ", width, t);
                // Full surface height, so each label can be drawn at its row's y and the bitmap
                // later placed at y = 0.
                instrumentBitmap = Bitmap.createBitmap(width, surfaceHeight, Bitmap.Config.ARGB_8888);

                final Canvas c = new Canvas(instrumentBitmap);
                for (int i = 0; i < instrumentNames.size(); ++i) {
                    p.setColor(instrumentTextColor);
                    c.drawText(labels[i], 0, channelHeight * i + firstRowY + textBaseline, p);
                }
            }
        }

        // prepare background bitmap with keyboard
        {
            final Bitmap bmp = backgroundBitmap;
            final Paint p = fillPaint;
            final String t = tag;

            if (bmp == null && backgroundBitmap == null && instrumentNames != null && !instrumentNames.isEmpty()) {
                if (DebugFlags.enabled)
                    Log.d(t, "Redrawing background");

                final int noteWidthHalf = (int) getResources().getDimension(R.dimen.note_padding);
                // Each padding is split in two, with the odd pixel going to the second part; 5
                // becomes 2 and 3.
                final int noteWidthHalf0 = noteWidthHalf / 2;
                final int noteWidthHalf1 = noteWidthHalf - noteWidthHalf0;
                final int channelQuarter = (int) getResources().getDimension(R.dimen.channel_padding);
                final int channelQuarter0 = channelQuarter / 2;
                final int channelQuarter1 = channelQuarter - channelQuarter0;

                try {
                    backgroundBitmap = Bitmap.createBitmap(surfaceWidth, surfaceHeight, bitmapConfig);
                } catch (OutOfMemoryError e) {
                    Toaster.report(e);
                    bitmapConfig = Bitmap.Config.RGB_565;
                    backgroundBitmap = Bitmap.createBitmap(surfaceWidth, surfaceHeight, bitmapConfig);
                }
                Canvas c = new Canvas(backgroundBitmap);

                // draw background
                c.drawColor(backgroundColor);

                final int firstKey = keyX[0];
                // With positions 0 to 138 and each key two units wide, the keyboard spans 140
                // units. Example: width 1080 gives keyWidth 7 and firstKeyX 1080 - 980 = 100, so
                // the spare pixels sit on the left.
                final int keysWidth = (keyX[keyX.length - 1] + 2 - firstKey);
                final int keyWidth = surfaceWidth / keysWidth;
                final int firstKeyX = surfaceWidth - keyWidth * keysWidth;

                // Keys with isBlackKey 0 use the upper half of the row, inset at the top by
                // channelQuarter0. Keys with isBlackKey 1 use the lower half, inset at the bottom
                // by channelQuarter1.
                final int keyHeight = channelHeight / 2;

                keyRects = new Rect[keyX.length];

                // precompute key rects
                for (int keyIndex = 0; keyIndex < keyX.length; ++keyIndex) {
                    final int x = firstKeyX + (keyX[keyIndex] - firstKey) * keyWidth;
                    final int y = keyHeight * isBlackKey[keyIndex] + (keyHeight * isBlackKey[keyIndex] == 0 ? channelQuarter0 : 0) + noteWidthHalf0;
                    final int yh = keyHeight * isBlackKey[keyIndex] + (keyHeight * isBlackKey[keyIndex] == 0 ? keyHeight : keyHeight - channelQuarter1) - noteWidthHalf1;

                    // The rect is two key units wide, so it overlaps the neighbouring position by
                    // one unit. It is stored relative to row 0 and offset by the row's y whenever
                    // it is drawn.
                    keyRects[keyIndex] = new Rect(x + noteWidthHalf0, y, x + keyWidth * 2 - noteWidthHalf1, yh);

                    for (int i = 0; i < instrumentNames.size(); ++i) {
                        int octave = keyIndex / 12;
                        // Key backgrounds alternate between the two channel colors on even and odd
                        // octaves.
                        p.setColor((octave & 1) == 0 ? channelBackground1 : channelBackground2);
                        Rect keyRect = new Rect(keyRects[keyIndex]);
                        keyRect.offset(0, channelHeight * i + firstRowY);
                        c.drawRect(keyRect, p);
                    }
                }
            }
        }

        // collect and render visible notes
        boolean nothingToDo = true;
        Canvas c = lockCanvas();
        if (c == null)
            return -1L;

        // Reached when both name lists were empty, in which case neither bitmap was built.
        if (instrumentNames.isEmpty()) {
            c.drawColor(noBackgroundColor);
            return -1L;
        }

        c.drawBitmap(backgroundBitmap, 0, 0, null);
        int preDrawTime = 250;
        for (int i = 0; i < instrumentNames.size(); i++) {
            final int channelY = channelHeight * i + firstRowY;
            final byte[] noteIndexes = noteIndexesBuf;
            final float[] noteAlphas = noteAlphasBuf;
            final int noteCount = ns.collectActiveSamples(repeatTime, preDrawTime, i, noteIndexes, noteAlphas);
            if (noteCount <= 0)
                continue;

            // prepare "full opacity" color for notes
            float channelHue = 360.0f / instrumentNames.size() * i;
            hsv[0] = channelHue;
            int note0Color = ColorUtils.HSLToColor(hsv);

            // draw notes
            for (int j = 0; j < noteCount; j++) {
                float noteAlpha = noteAlphas[j];
                // A positive alpha draws the full color. A non-positive alpha is a fading note
                // drawn at -alpha * 255 opacity (-0.5 gives 127), and it makes draw return 0.
                if (noteAlpha > 0)
                    fillPaint.setColor(note0Color);
                else {
                    // fade out
                    fillPaint.setColor(ColorUtils.setAlphaComponent(note0Color, (int) (-noteAlpha * 255)));
                    nothingToDo = false;
                }

                Rect keyRect = keyRects[noteIndexes[j]];
                if (keyRect != null) {
                    clipRect.set(keyRect.left, keyRect.top + channelY, keyRect.right, keyRect.bottom + channelY);
                    c.drawRect(clipRect, fillPaint);
                }
            }
        }

        // render instruments
        {
            final Bitmap bmp = instrumentBitmap;
            // Labels are drawn last, so they sit on top of the notes, shifted right by
            // instrumentMargin.
            if (bmp != null)
                c.drawBitmap(bmp, instrumentMargin, 0, textPaint);
        }

        return nothingToDo ? -1L : 0L;
    }

}
