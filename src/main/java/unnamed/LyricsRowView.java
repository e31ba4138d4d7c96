/*
 * Paints a karaoke panel: an optional background bitmap cropped to the view's aspect ratio, then
 * up to rows lines of lyrics. Each word is drawn in the active colour once its time has been
 * reached. The constructor derives row height, text size and baseline from the view height. draw
 * looks up the latest word at or before the given time, starts lineOffset lines above that word's
 * line, and lays out lines lazily into layoutCache so each line is measured only once.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;

import it.selvitia.midi.R;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * Draws the karaoke lyrics as rows of text, over an optional background bitmap.
 */
public final class LyricsRowView extends LyricsPanelBase {

    /**
     * The background bitmap or null if no background is defined.
     */
    public final Bitmap background;

    /**
     * The portion of the background to draw.
     */
    public final Rect backgroundSrc;

    /**
     * The bounds to draw the background to.
     */
    public final Rect backgroundDst;

    /**
     * The text paint.
     */
    public final TextPaint paint = new TextPaint();

    /**
     * The nominal height of a single karaoke row.
     */
    public final int rowHeight;

    /**
     * The baseline of the text inside rows.
     */
    public final int baselineY;

    /**
     * The number of text rows.
     */
    public final int rows;

    /**
     * The number of lines shown before the current one.
     */
    public final int lineOffset;

    /**
     * The inactive color.
     */
    public final int inactiveColor;

    /**
     * The active color.
     */
    public final int activeColor;

    /**
     * The color to use for border.
     */
    public final int strokeColor;

    /**
     * The width of the border in pixels.
     */
    public final int outlineWidth;

    /**
     * If true outline the text even if inactive.
     */
    public final boolean outlineAlways;

    /**
     * The lyrics lines.
     */
    public final Lyrics lineData;

    /**
     * The text layout cache.
     */
    public final LyricsLineLayout[] layoutCache;

    /**
     * Constructor.
     */
    public LyricsRowView(Context ctx, int w, int h, int displayTop, int bottomReserve, int inactiveColor, int activeColor, int outlineColor, int rows, int scroll, Typeface typeface, int style, Bitmap background, boolean outlineAlways, Lyrics lyricsData) {
        super(ctx, w, h, displayTop, bottomReserve);
        new Paint();

        this.rows = rows;
        this.lineOffset = scroll;
        this.inactiveColor = inactiveColor;
        this.activeColor = activeColor;
        this.strokeColor = outlineColor;
        this.background = background;
        this.outlineAlways = outlineAlways;
        this.outlineWidth = (int) Math.ceil(ctx.getResources().getDimension(R.dimen.karaoke_text_border));

        // Splits the height minus padding on both sides evenly across rows. Example: h=400,
        // padding=20 and rows=4 give (400-40)/4 = 90 px per row.
        rowHeight = (h - padding * 2) / rows;

        paint.setTypeface(Typeface.create(typeface, style));
        paint.setColor(inactiveColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.LEFT);
        // Text size is 70% of the row height, so 90 px rows get 63 px text.
        paint.setTextSize(rowHeight * 0.7f);

        Paint.FontMetrics fm = paint.getFontMetrics();
        float fH = (fm.bottom - fm.top);
        // Centres the font's top-to-bottom box inside a row; top is negative, so subtracting it
        // moves the baseline down. Example: rowHeight 90, top -60 and bottom 15 give fH 75 and a
        // baseline of 7.5 + 60 = 67.
        baselineY = (int) ((rowHeight - fH) / 2 - fm.top);

        this.lineData = lyricsData;
        // One cache slot per lyrics line, filled on first draw; the array stays null without
        // lyrics, and draw only reads it when lineData is set.
        this.layoutCache = lyricsData != null ? new LyricsLineLayout[((ArrayList) lyricsData.lines).size()] : null;

        if (DebugFlags.enabled) {
        	Log.d("MidiLyricsPanel", "rowHeight=" + rowHeight + " fH=" + fH + " baseline=" + baselineY);
        	Log.d("MidiLyricsPanel", "Font ascent=" + fm.ascent + " bottom=" + fm.bottom + " descent=" + fm.descent + " leading=" + fm.leading + " top=" + fm.top);
        }

        if (background != null) {
            // crop the background to the aspect ratio of the view
            int bmWidth = background.getWidth();
            int height = background.getHeight();
            float widthScale = (float) w / (float) bmWidth;
            float heightScale = (float) h / (float) height;

            // If the bitmap is wider than the view once scaled to the view's height, equal strips
            // are cut from left and right; otherwise strips are cut from top and bottom. Example:
            // a 1000x500 bitmap in a 400x400 view has heightScale 0.8 and scaled width 800 > 400,
            // so cropX = (1000 - 500)/2 = 250 and the source is the square from 250 to 750.
            if (bmWidth * heightScale > w) {
                int cropX = (int) (((float) bmWidth - (float) w / heightScale) / 2.0f);
            	this.backgroundSrc = new Rect(cropX, 0, bmWidth - cropX, height);
            } else {
                int cropY = (int) (((float) height - (float) h / widthScale) / 2.0f);
            	this.backgroundSrc = new Rect(0, cropY, bmWidth, height - cropY);
            }
            // The destination starts at displayTop, so the background lines up with the panel
            // rather than with the canvas origin.
            this.backgroundDst = new Rect(0, displayTop, w, h + displayTop);
        } else {
            this.backgroundDst = null;
            this.backgroundSrc = null;
        }
    }

    @Override
    public final void draw(Canvas canvas, int time) {
        super.draw(canvas, time);

        if (lineData != null) {
            if (background != null) {
                canvas.drawBitmap(background, backgroundSrc, backgroundDst, null);
            }

            ArrayList lines = (ArrayList) lineData.lines;
            Map.Entry entry = ((TreeMap) lineData.wordsByTime).floorEntry(time);
            LyricsWord lastWord = entry != null ? (LyricsWord) entry.getValue() : null;
            int firstRow = (lastWord != null ? lastWord.line : 0) - lineOffset;
            if (firstRow < 0)
                firstRow = 0;

            // Stops after rows lines or at the end of the lyrics, whichever comes first.
            for (int idx = firstRow; idx < firstRow + rows && idx < lines.size(); ++idx) {
                LyricsLine line = (LyricsLine) lines.get(idx);
                LyricsLineLayout layout = layoutCache[idx];

                if (layout == null) {
                    layout = new LyricsLineLayout(paint, (LyricsLine) lines.get(idx), contentWidth);
                    layoutCache[idx] = layout;
                }

                int row = idx % rows;
                paint.setTextScaleX(layout.scaleX);

                for (int wordIdx = 0; wordIdx < line.words.size(); ++wordIdx) {
                    LyricsWord word = (LyricsWord) line.words.get(wordIdx);
                    float x = padding + layout.wordOffsets[wordIdx] + layout.offsetX;
                    float y = top + padding + row * rowHeight + baselineY;

                    // The stroke pass runs before the fill pass, so the outline sits under the
                    // fill. It is drawn when outlineAlways is set, when there is a background, or
                    // when the word has been reached and a non-zero stroke colour is set.
                    if (outlineAlways || background != null || (word.time <= time && strokeColor != 0)) {
                        paint.setStrokeWidth(outlineWidth);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setColor(strokeColor);
                        canvas.drawText(word.text, x, y, paint);
                        // Restores fill style so the following drawText fills rather than strokes.
                        paint.setStrokeWidth(0);
                        paint.setStyle(Paint.Style.FILL);
                    }

                    paint.setColor(word.time <= time ? activeColor : inactiveColor);
                    canvas.drawText(word.text, x, y, paint);
                }

                paint.setTextScaleX(1.0f);
            }
        }
    }
}
