/*
 * Summarizes a run of entries firstIndex..lastIndex, inclusive, in a color histogram: the minimum
 * and maximum of each 5-bit channel and the summed pixel count. Bounds change only when
 * computeBounds runs, so it must be called again after lastIndex moves. getVolume reads those
 * bounds.
 */
package unnamed;

public final class ColorBoxStats {
    public final ComponentContainer histogram;
    public int minR;
    public int maxR;
    public int minG;
    public int maxG;
    public int minB;
    public int maxB;
    public int pixelCount;
    public final int firstIndex;
    public int lastIndex;

    public ColorBoxStats(ComponentContainer histogram, int firstIndex, int lastIndex) {
        this.histogram = histogram;
        this.firstIndex = firstIndex;
        this.lastIndex = lastIndex;
        this.computeBounds();
    }

    public final void computeBounds() {
        ComponentContainer histogram = this.histogram;
        int[] pixels = (int[]) histogram.colors;
        int[] counts = (int[]) histogram.counts;
        int minRedValue = Integer.MAX_VALUE;
        int maxRedValue = Integer.MIN_VALUE;
        int minGreenValue = Integer.MAX_VALUE;
        int maxGreenValue = Integer.MIN_VALUE;
        int minBlueValue = Integer.MAX_VALUE;
        int maxBlueValue = Integer.MIN_VALUE;
        int pixelCount = 0;

        // If lastIndex is below firstIndex the loop never runs, so mins stay Integer.MAX_VALUE,
        // maxes stay Integer.MIN_VALUE and pixelCount stays 0.
        for (int i = this.firstIndex; i <= this.lastIndex; ++i) {
            int color = pixels[i];
            // counts is indexed by the packed color value itself, not by i, so it must be longer
            // than the largest color present.
            pixelCount += counts[color];
            // Red sits in bits 10-14, green in bits 5-9 and blue in bits 0-4; for example 0x0421
            // gives 1, 1, 1.
            int red = color >> 10 & 31;
            int green = color >> 5 & 31;
            int blue = color & 31;
            if (red > maxRedValue) {
                maxRedValue = red;
            }

            if (red < minRedValue) {
                minRedValue = red;
            }

            if (green > maxGreenValue) {
                maxGreenValue = green;
            }

            if (green < minGreenValue) {
                minGreenValue = green;
            }

            if (blue > maxBlueValue) {
                maxBlueValue = blue;
            }

            if (blue < minBlueValue) {
                minBlueValue = blue;
            }
        }

        this.minR = minRedValue;
        this.maxR = maxRedValue;
        this.minG = minGreenValue;
        this.maxG = maxGreenValue;
        this.minB = minBlueValue;
        this.maxB = maxBlueValue;
        this.pixelCount = pixelCount;
    }

    /**
     * Ranges count inclusively: red 3..5, green 0..0 and blue 10..11 give 3 * 1 * 2 = 6.
     */
    public final int getVolume() {
        return (this.maxR - this.minR + 1) * (this.maxG - this.minG + 1) * (this.maxB - this.minB + 1);
    }
}
