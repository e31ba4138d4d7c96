/*
 * Builds a ColorStateList from a color selector XML resource. createFromXml moves the parser to
 * the root start tag and hands off to createFromXmlInner. That method reads each item child and
 * resolves its color, following a reference to another state list through a recursive
 * createFromXml call. It then applies an alpha multiplier and an optional L* tone, and collects
 * the item's state attributes. When an L* is given, the color is re-found by searching CAM16 J and
 * chroma at the original hue. Colors and state specs are kept in two parallel growable arrays,
 * which are trimmed to the item count at the end.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import it.selvitia.midi.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ColorStateListParser {

    /**
     * Holds one TypedValue per thread, created on first use and reused for every referenced item
     * afterwards, so resolving a reference allocates nothing.
     */
    public static final ThreadLocal typedValueCache = new ThreadLocal();

    /**
     * Skips tokens until the first START_TAG (2) and passes the parser to createFromXmlInner
     * positioned on it; the AttributeSet wraps the same parser, so it reflects whichever tag is
     * current.
     */
    public static ColorStateList createFromXml(Resources resources, XmlResourceParser xmlPullParser, Resources.Theme theme) throws XmlPullParserException, IOException {
        AttributeSet asAttributeSet = Xml.asAttributeSet(xmlPullParser);
        int next;
        do {
            next = xmlPullParser.next();
            if (next == 2) {
                break;
            }
        } while (next != 1);
        // The loop also stops at END_DOCUMENT (1), so reaching this line without a start tag means
        // the document had no root element.
        if (next == 2) {
            return createFromXmlInner(resources, xmlPullParser, asAttributeSet, theme);
        }
        throw new XmlPullParserException("No start tag found");
    }

    public static ColorStateList createFromXmlInner(Resources resources, XmlPullParser xmlPullParser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
        String name = xmlPullParser.getName();
        if (!name.equals("selector")) {
            throw new XmlPullParserException(xmlPullParser.getPositionDescription() + ": invalid color state list tag " + name);
        }
        // Item elements sit one level below the selector, so their depth is the selector's depth
        // plus one.
        int innerDepth = xmlPullParser.getDepth() + 1;
        int[][] stateSpecs = new int[20][];
        int[] colors = new int[20];
        int listSize = 0;
        while (true) {
            int next = xmlPullParser.next();
            if (next == 1) {
                break;
            }
            int depth = xmlPullParser.getDepth();
            // An END_TAG (3) shallower than the items is the selector's own closing tag, which
            // ends the list; END_DOCUMENT ends it as well.
            if (depth < innerDepth && next == 3) {
                break;
            }
            // Only item start tags at item depth are read; other tags and anything nested deeper
            // are skipped.
            if (next == 2 && depth <= innerDepth && xmlPullParser.getName().equals("item")) {
                int[] itemAttrs = Styleables.COLOR_STATE_LIST_ITEM;
                TypedArray obtainAttributes;
                // Without a theme, attributes are read unresolved from Resources; with one, theme
                // attributes in the item are resolved through it.
                if (theme == null) {
                    obtainAttributes = resources.obtainAttributes(attributeSet, itemAttrs);
                } else {
                    obtainAttributes = theme.obtainStyledAttributes(attributeSet, itemAttrs, 0, 0);
                }
                int resourceId = obtainAttributes.getResourceId(0, -1);
                int color;
                if (resourceId != -1) {
                    ThreadLocal threadLocal = typedValueCache;
                    TypedValue typedValue = (TypedValue) threadLocal.get();
                    if (typedValue == null) {
                        typedValue = new TypedValue();
                        threadLocal.set(typedValue);
                    }
                    resources.getValue(resourceId, typedValue, true);
                    int type = typedValue.type;
                    // not a plain color value: take the default color of the referenced color state list
                    if (type < 28 || type > 31) {
                        try {
                            color = createFromXml(resources, resources.getXml(resourceId), theme).getDefaultColor();
                        } catch (Exception e) {
                            // If the referenced resource cannot be parsed as a state list, the
                            // item falls back to reading the attribute as a plain color.
                            color = obtainAttributes.getColor(0, -65281);
                        }
                    } else {
                        color = obtainAttributes.getColor(0, -65281);
                    }
                } else {
                    color = obtainAttributes.getColor(0, -65281);
                }
                float fraction;
                // The alpha multiplier comes from index 1 if present, otherwise index 3, otherwise
                // 1.0, which leaves alpha unchanged.
                if (obtainAttributes.hasValue(1)) {
                    fraction = obtainAttributes.getFloat(1, 1.0f);
                } else {
                    fraction = obtainAttributes.hasValue(3) ? obtainAttributes.getFloat(3, 1.0f) : 1.0f;
                }
                float lStar;
                // Index 2 is read only from API 31 on; otherwise index 4 is used. A default of -1
                // marks the L* as absent.
                if (Build.VERSION.SDK_INT >= 31 && obtainAttributes.hasValue(2)) {
                    lStar = obtainAttributes.getFloat(2, -1.0f);
                } else {
                    lStar = obtainAttributes.getFloat(4, -1.0f);
                }
                // Every read from the TypedArray happens before it is recycled; the state loop
                // below uses only the AttributeSet.
                obtainAttributes.recycle();

                // every attribute other than color, alpha and lStar is a state of the item
                int attributeCount = attributeSet.getAttributeCount();
                int[] stateSpec = new int[attributeCount];
                int stateCount = 0;
                for (int i = 0; i < attributeCount; i++) {
                    int attrIndex = attributeSet.getAttributeNameResource(i);
                    // A state attribute whose value is true is stored as its positive resource id;
                    // a false or unparseable value stores the negated id. For example,
                    // state_pressed="false" becomes -state_pressed.
                    if (attrIndex != android.R.attr.color && attrIndex != android.R.attr.alpha && attrIndex != R.attr.alpha && attrIndex != R.attr.lStar) {
                        if (!attributeSet.getAttributeBooleanValue(i, false)) {
                            attrIndex = -attrIndex;
                        }
                        stateSpec[stateCount] = attrIndex;
                        stateCount++;
                    }
                }
                // Drops the unused tail left by the excluded attributes, so the spec has exactly
                // stateCount entries.
                int[] trimStateSet = StateSet.trimStateSet(stateSpec, stateCount);
                // Only an L* in 0..100 counts as set, which excludes the -1 default.
                boolean hasLStar = lStar >= 0.0f && lStar <= 100.0f;
                if (fraction != 1.0f || hasLStar) {
                    // The new alpha is the old alpha times the multiplier, rounded and clamped;
                    // for example, 255 × 0.5 + 0.5 = 128.
                    int alpha = MathUtils.clamp((int) (Color.alpha(color) * fraction + 0.5f), 0, 255);
                    if (hasLStar) {
                        Cam16Color cam16Color = Cam16Color.fromColor(color);
                        float hueIn = cam16Color.hue;
                        float chromaHigh = cam16Color.chroma;
                        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
                        // Colors with chroma below 1, or a target L* that rounds to 0 or 100, skip
                        // the search and become the gray of that L*.
                        if (!(chromaHigh < 1.0) && !(Math.round(lStar) <= 0.0) && !(Math.round(lStar) >= 100.0)) {
                            float hue = hueIn < 0.0f ? 0.0f : Math.min(360.0f, hueIn);
                            float chromaLow = 0.0f;
                            float chroma = chromaHigh;
                            boolean firstLoop = true;
                            Cam16Color best = null;
                            // binary search on chroma, each step searching J for a color with the wanted L*
                            while (Math.abs(chromaLow - chromaHigh) >= 0.4f) {
                                float bestDeltaL = 1000.0f;
                                float highJ = 100.0f;
                                float lowJ = 0.0f;
                                float bestDeltaE = 1000.0f;
                                Cam16Color bestForChroma = null;
                                // Bisects J over 0..100 until the interval is at most 0.01, moving
                                // toward the J whose rendered color has the target L*.
                                while (Math.abs(lowJ - highJ) > 0.01f) {
                                    float midJ = (highJ - lowJ) / 2.0f + lowJ;
                                    int candidateColor = Cam16Color.fromJch(midJ, chroma, hue).viewed(ViewingConditions.DEFAULT);
                                    float red = ColorSpaceUtils.linearized(Color.red(candidateColor));
                                    float green = ColorSpaceUtils.linearized(Color.green(candidateColor));
                                    float blue = ColorSpaceUtils.linearized(Color.blue(candidateColor));
                                    // Computes relative luminance Y from the linearized RGB and
                                    // the Y row of the sRGB-to-XYZ matrix, then converts Y to L*
                                    // with the CIE formula (linear below the 0.008856 threshold,
                                    // cube root above).
                                    float[] yRow = ColorSpaceUtils.SRGB_TO_XYZ[1];
                                    float redPart = red * yRow[0];
                                    float redGreenPart = green * yRow[1] + redPart;
                                    float y = (blue * yRow[2] + redGreenPart) / 100.0f;
                                    float candidateLStar;
                                    if (y <= 0.008856452f) {
                                        candidateLStar = y * 903.2963f;
                                    } else {
                                        candidateLStar = (float) Math.cbrt(y) * 116.0f - 16.0f;
                                    }
                                    float deltaL = Math.abs(lStar - candidateLStar);
                                    // A candidate within 0.2 of the target L* is kept only if the
                                    // rendered color stays close to the requested hue: its J*, a*,
                                    // b* distance to a color rebuilt at that hue must yield a
                                    // deltaE of at most 1.
                                    if (deltaL < 0.2f) {
                                        Cam16Color candidate = Cam16Color.fromColor(candidateColor);
                                        Cam16Color target = Cam16Color.fromJch(candidate.j, candidate.chroma, hue);
                                        float deltaJ = candidate.jStar - target.jStar;
                                        float deltaA = candidate.aStar - target.aStar;
                                        float deltaB = candidate.bStar - target.bStar;
                                        float deltaE = (float) (Math.pow(Math.sqrt(deltaB * deltaB + (deltaA * deltaA + deltaJ * deltaJ)), 0.63) * 1.41);
                                        if (deltaE <= 1.0f) {
                                            bestDeltaE = deltaE;
                                            bestDeltaL = deltaL;
                                            bestForChroma = candidate;
                                        }
                                    }
                                    // Stops early only when both the L* difference and deltaE are
                                    // exactly zero.
                                    if (bestDeltaL == 0.0f && bestDeltaE == 0.0f) {
                                        break;
                                    }
                                    if (candidateLStar < lStar) {
                                        lowJ = midJ;
                                    } else {
                                        highJ = midJ;
                                    }
                                }
                                if (firstLoop) {
                                    if (bestForChroma != null) {
                                        best = bestForChroma;
                                        break;
                                    }
                                    chroma = (chromaHigh - chromaLow) / 2.0f + chromaLow;
                                    firstLoop = false;
                                } else {
                                    if (bestForChroma == null) {
                                        chromaHigh = chroma;
                                    } else {
                                        best = bestForChroma;
                                        chromaLow = chroma;
                                    }
                                    chroma = (chromaHigh - chromaLow) / 2.0f + chromaLow;
                                }
                            }
                            // If no chroma produced a match, the gray of the target L* is used.
                            if (best == null) {
                                color = ColorSpaceUtils.lStarToColor(lStar);
                            } else {
                                color = best.viewed(viewingConditions);
                            }
                        } else {
                            color = ColorSpaceUtils.lStarToColor(lStar);
                        }
                    }
                    // Keeps the RGB bits of the (possibly re-toned) color and replaces its alpha
                    // byte with the scaled alpha.
                    color = (16777215 & color) | (alpha << 24);
                }

                int length = listSize + 1;
                if (length > colors.length) {
                    // Arrays start at capacity 20 and grow when full: 8 slots if listSize is 4 or
                    // less, otherwise double. For example, adding the 21st item grows capacity
                    // from 20 to 40.
                    int[] grownColors = new int[listSize <= 4 ? 8 : listSize * 2];
                    System.arraycopy(colors, 0, grownColors, 0, listSize);
                    colors = grownColors;
                }
                colors[listSize] = color;
                if (length > stateSpecs.length) {
                    int[][] grownStateSpecs = new int[listSize <= 4 ? 8 : listSize * 2][];
                    System.arraycopy(stateSpecs, 0, grownStateSpecs, 0, listSize);
                    stateSpecs = grownStateSpecs;
                }
                stateSpecs[listSize] = trimStateSet;
                listSize = length;
            }
        }
        // Copies exactly listSize entries, so the state specs and colors stay index-aligned; a
        // selector with no items gives an empty list.
        int[] finalColors = new int[listSize];
        int[][] finalStateSpecs = new int[listSize][];
        System.arraycopy(colors, 0, finalColors, 0, listSize);
        System.arraycopy(stateSpecs, 0, finalStateSpecs, 0, listSize);
        return new ColorStateList(finalStateSpecs, finalColors);
    }
}
