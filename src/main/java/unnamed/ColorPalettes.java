/*
 * Builds four 16-colour HSL palettes plus white and black constants once, when the class loads.
 * The A palettes start with two greys followed by evenly spaced hues; the B palettes are evenly
 * spaced hues throughout.
 */
package unnamed;

import androidx.core.graphics.ColorUtils;

public abstract class ColorPalettes
{
	public static final int[] sizeA;
	public static final int[] sizeB;

	public static final int[] lightPaletteA;
	public static final int[] darkPaletteA;

	public static final int[] lightPaletteB;
	public static final int[] darkPaletteB;

	public static final int white;
	public static final int black;

	static
	{
		sizeA = new int[] { 4, 4 };
		sizeB = new int[] { 4, 4 };

		// Each palette holds size[0] * size[1] = 4 * 4 = 16 entries.
		lightPaletteA = new int[sizeA[0] * sizeA[1]];
		darkPaletteA = new int[sizeA[0] * sizeA[1]];

		lightPaletteB = new int[sizeB[0] * sizeB[1]];
		darkPaletteB = new int[sizeB[0] * sizeB[1]];

		white = ColorUtils.HSLToColor(new float[] {1.0f, 1.0f, 1.0f});
		black = ColorUtils.HSLToColor(new float[] {0.0f, 0.0f, 0.0f});

		// HSL arrays are hue, saturation, lightness. Entries 0 and 1 are unsaturated at lightness
		// 0 and 0.1, and the other 14 are fully saturated hues 360 / 14 ≈ 25.7 degrees apart at
		// lightness 0.1.
		lightPaletteA[0] = ColorUtils.HSLToColor(new float[] {0.0f, 0.0f, 0.0f});
		lightPaletteA[1] = ColorUtils.HSLToColor(new float[] {0.0f, 0.0f, 0.1f});

		float[] array = new float[] { 0.0f, 1.0f, 0.1f };
		for (int i = 0; i < lightPaletteA.length - 2; i++)
		{
			array[0] = (360.0f / (lightPaletteA.length - 2)) * i;
			lightPaletteA[i + 2] = ColorUtils.HSLToColor(array);
		}

		// Same layout, with greys at lightness 1.0 and 0.9 and hues at 0.9.
		darkPaletteA[0] = ColorUtils.HSLToColor(new float[] {0.0f, 0.0f, 1.0f});
		darkPaletteA[1] = ColorUtils.HSLToColor(new float[] {0.0f, 0.0f, 0.9f});

		float[] array2 = new float[] {0.0f, 1.0f, 0.9f};
		for (int i = 0; i < darkPaletteA.length - 2; ++i)
		{
			array2[0] = (360.0f / (darkPaletteA.length - 2)) * i;
			darkPaletteA[i + 2] = ColorUtils.HSLToColor(array2);
		}

		float[] array3 = new float[] { 0.0f, 1.0f, 0.4f };

		// All 16 entries are hues 22.5 degrees apart, at lightness 0.4 here and 0.6 below; the
		// float array is reused, and only its hue changes.
		for (int i2 = 0; i2 < lightPaletteB.length; ++i2)
		{
			array3[0] = (360.0f / lightPaletteB.length) * i2;
			lightPaletteB[i2] = ColorUtils.HSLToColor(array3);
		}

		float[] array4 = new float[] { 0.0f, 1.0f, 0.6f };
		for (int i3 = 0; i3 < darkPaletteB.length; ++i3)
		{
			array4[0] = (360.0f / darkPaletteB.length) * i3;
			darkPaletteB[i3] = ColorUtils.HSLToColor(array4);
		}
	}
}
