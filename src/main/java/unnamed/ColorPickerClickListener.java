/*
 * Opens a lyrics color picker on click: mode 0 edits the highlight color, any other mode edits the
 * background color. Each branch reads the current color and the white-text flag from the owner's
 * settings. It sizes the dialog from ColorPalettes and a resource integer, then attaches a
 * ColorPickedListener that reports back to the same owner.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

import com.android.colorpicker.ColorPickerDialog;

import it.selvitia.midi.MidiActivityMain;
import it.selvitia.midi.R;

public final class ColorPickerClickListener implements View.OnClickListener {

    public final LyricsMenuFragment owner;
    public final Resources resources;
    public final MidiActivityMain activity;
    /**
     * Chooses the branch in onClick: only 0 selects the highlight picker, and every other value
     * falls through to the background picker.
     */
    public final int mode;

    public ColorPickerClickListener(LyricsMenuFragment owner, Resources resources, MidiActivityMain activity, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.resources = resources;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                boolean darkTheme2 = (Boolean) this.owner.settings.lyricsTextUseWhiteColor.value;
                // With white text on, the highlight picker offers the light B palette, while the
                // background branch pairs the same flag with the dark A palette.
                int[] colorsB = darkTheme2 ? ColorPalettes.lightPaletteB : ColorPalettes.darkPaletteB;
                ColorPickerDialog dialogB = ColorPickerDialog.newInstance(
                        (Integer) this.owner.settings.lyricsTextHighlightColor.value,
                        ColorPalettes.sizeB[0], ColorPalettes.sizeB[1],
                        this.resources.getInteger(R.integer.lyrics_text_highlight_colors_size), colorsB);
                // Result code 1 marks the pick as a highlight color; the background branch below
                // passes 0.
                dialogB.listener = new ColorPickedListener(this.owner, 1);
                dialogB.showDialogWhenReady(this.activity, "COLOR_PICKER_DIALOG", null);
                break;

            default:
                boolean darkTheme = (Boolean) this.owner.settings.lyricsTextUseWhiteColor.value;
                int[] colorsA = darkTheme ? ColorPalettes.darkPaletteA : ColorPalettes.lightPaletteA;
                ColorPickerDialog dialogA = ColorPickerDialog.newInstance(
                        (Integer) this.owner.settings.lyricsTextBackgroundColor.value,
                        ColorPalettes.sizeA[0], ColorPalettes.sizeA[1],
                        this.resources.getInteger(R.integer.lyrics_text_background_colors_size), colorsA);
                dialogA.listener = new ColorPickedListener(this.owner, 0);
                dialogA.showDialogWhenReady(this.activity, "COLOR_PICKER_DIALOG", null);
                break;
        }
    }
}
