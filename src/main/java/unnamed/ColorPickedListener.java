package unnamed;

/**
 * Stores the colour chosen in a colour picker: mode 1 the lyrics highlight colour, any other mode
 * the lyrics background colour; then refreshes the lyrics menu.
 */
public final class ColorPickedListener implements SwatchListener {
    public final LyricsMenuFragment owner;
    public final int mode;

    public ColorPickedListener(LyricsMenuFragment owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void onColorSelected(int color) {
        if (mode == 1)
            owner.settings.lyricsTextHighlightColor.setValue(color);
        else
            owner.settings.lyricsTextBackgroundColor.setValue(color);
        owner.updateView();
    }
}
