package it.selvitia.midi.text;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Type faces the lyrics can be shown with. The system faces come from the platform; the others
 * are read from the font files in the assets, when present, and fall back to the default face.
 */
public enum TextFace
{
    DEFAULT(null, null),
    CUSTOM(null, null),
    SERIF("serif", null),
    SANS_SERIF("sans-serif", null),
    SANS_SERIF_CONDENSED("sans-serif-condensed", null),
    BOOGALOO(null, "fonts/Boogaloo-Regular.ttf"),
    CHICLE(null, "fonts/Chicle-Regular.ttf"),
    KAVOON(null, "fonts/Kavoon-Regular.ttf"),
    LOBSTER_TWO(null, "fonts/LobsterTwo-Regular.ttf"),
    PATUA_ONE(null, "fonts/PatuaOne-Regular.ttf"),
    SALSA(null, "fonts/Salsa-Regular.ttf"),
    SHARE(null, "fonts/Share-Regular.ttf"),
    YANONE_KAFFEESATZ(null, "fonts/YanoneKaffeesatz-Regular.ttf"),
    KODE_MONO(null, "fonts/KodeMono-Regular.ttf");

    /**
     * Family name of a system face, or null.
     */
    public final String familyName;

    /**
     * Path of the font file in the assets, or null.
     */
    public final String assetPath;

    private Typeface typeface;

    TextFace(String familyName, String assetPath)
    {
        this.familyName = familyName;
        this.assetPath = assetPath;
    }

    public final synchronized Typeface getTypeface(Context context)
    {
        if (typeface == null)
        {
            if (familyName != null)
                typeface = Typeface.create(familyName, Typeface.NORMAL);
            else if (assetPath != null)
            {
                try
                {
                    typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
                }
                catch (Exception e)
                {
                    typeface = Typeface.DEFAULT;
                }
            }
            else
                typeface = Typeface.DEFAULT;
        }
        return typeface;
    }
}
