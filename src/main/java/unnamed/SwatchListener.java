package unnamed;

/**
 * Receives the colour of a swatch that was tapped.
 */
public interface SwatchListener {
    void onColorSelected(int color);
}
