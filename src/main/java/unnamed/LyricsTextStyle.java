/*
 * An integer preference whose value is read from app resources on attach: kind 0 takes the lyrics
 * text size directly, kind 1 uses a resource index into the dark highlight palette, and other
 * kinds index the light background palette.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import it.selvitia.midi.R;

public final class LyricsTextStyle extends IntegerPreference {

    @Override
    public final void onAttach(Context context) {
        switch (this.kind) {
            case 0: {
                Resources res = context.getResources();
                this.value = res.getInteger(R.integer.lyrics_textsize);
                break;
            }
            case 1: {
                Resources res = context.getResources();
                this.value = ColorPalettes.darkPaletteB[res.getInteger(R.integer.lyrics_text_highlight_default_color_index)];
                break;
            }
            default: {
                Resources res = context.getResources();
                this.value = ColorPalettes.lightPaletteA[res.getInteger(R.integer.lyrics_text_background_default_color_index)];
            }
        }
        // Copying value here makes the resource-derived number the preference's default.
        this.defaultValue = this.value;
    }

    public LyricsTextStyle(PreferenceStore sp, String key, int kind) {
        super(sp, key);
        this.kind = kind;
    }

    public final int kind;
}
