/*
 * Animator evaluator that blends two packed ARGB colors and returns the result as an Integer
 * through the shared INSTANCE. Alpha is interpolated directly, while each RGB channel is raised to
 * 2.2, interpolated, and raised back to 1/2.2.
 */
package unnamed;

import android.animation.TypeEvaluator;

public final class ArgbEvaluator implements TypeEvaluator {
    public static final ArgbEvaluator INSTANCE = new ArgbEvaluator();

    // Interpolates the color channels in linear light (gamma 2.2) and converts back.
    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both values must be Integer objects; any other type throws ClassCastException.
        int startInt = (Integer) startValue;
        float startA = (startInt >> 24 & 0xff) / 255.0F;
        int endInt = (Integer) endValue;
        float startR = (float) Math.pow((startInt >> 16 & 0xff) / 255.0F, 2.2);
        float startG = (float) Math.pow((startInt >> 8 & 0xff) / 255.0F, 2.2);
        float startB = (float) Math.pow((startInt & 0xff) / 255.0F, 2.2);
        float endR = (float) Math.pow((endInt >> 16 & 0xff) / 255.0F, 2.2);
        float endG = (float) Math.pow((endInt >> 8 & 0xff) / 255.0F, 2.2);
        float endB = (float) Math.pow((endInt & 0xff) / 255.0F, 2.2);
        float alpha = StringUtil.lerp((endInt >> 24 & 0xff) / 255.0F, startA, fraction, startA);
        float linearR = StringUtil.lerp(endR, startR, fraction, startR);
        float linearG = StringUtil.lerp(endG, startG, fraction, startG);
        float linearB = StringUtil.lerp(endB, startB, fraction, startB);
        // 0.4545… is 1/2.2, which undoes the earlier power. A linear mix of 0.5 gives
        // 0.5^(1/2.2)·255 ≈ 186, brighter than the 128 a plain average of 0 and 255 would give.
        float red = (float) Math.pow(linearR, 0.45454545454545453) * 255.0F;
        float green = (float) Math.pow(linearG, 0.45454545454545453) * 255.0F;
        float blue = (float) Math.pow(linearB, 0.45454545454545453) * 255.0F;
        // Alpha in 0..1 rounds to 0..255 and shifts into the top byte. Alpha from 128 up makes the
        // packed int negative, which is normal for ARGB.
        int alphaBits = Math.round(alpha * 255.0F) << 24;
        int argb = Math.round(red) << 16 | alphaBits | Math.round(green) << 8;
        return Math.round(blue) | argb;
    }
}
