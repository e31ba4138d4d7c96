/*
 * Small integer helpers that scale or halve a value, add fixed terms to a base size, append to a
 * StringBuilder, and test a tag's low three bits. Several take their base from an external sizing
 * call and add extra terms to it.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzidu;
import com.google.android.gms.internal.consent_sdk.zzpv;
import com.google.android.gms.internal.play_billing.zzfo;

public abstract class SizeCalculator {
    public static int adjustHeight(int value, int numerator, int denominator, int offset, int minimum) {
        // Integer division truncates. For example, value 10, numerator 3, denominator 4, offset 1
        // and minimum 5 give 30 / 4 = 7, plus 1 = 8, so 8. value * numerator can overflow before
        // the division.
        return Math.max(value * numerator / denominator + offset, minimum);
    }

    public static int computeBoundedSize(int value, int divisor, int extra) {
        // For example, value 7, divisor 2 and extra 1 give 3 + 3 + 1 = 7. A zero divisor throws
        // ArithmeticException.
        int quotient = value / divisor;
        return quotient + quotient + extra;
    }

    public static int computeIntSizeThree(int i, int i2, int i3) {
        return zzidu.b(i) + i2 + i3;
    }

    public static int computeIntSizeFour(int i, int i2, int i3, int i4) {
        return zzidu.b(i) + i2 + i3 + i4;
    }

    public static int computeSizeFour(int i, int i2, int i3, int i4) {
        return zzfo.c(i) + i2 + i3 + i4;
    }

    public static int computeSizeThree(int i, int i2, int i3) {
        return zzfo.c(i) + i2 + i3;
    }

    public static int computeSintSize(int i, int i2, int i3) {
        return zzpv.c(i) + i2 + i3;
    }

    public static int computeStringSize(int value, int extra) {
        // Counts decimal digits plus any minus sign, e.g. -42 gives 3, then adds extra.
        return String.valueOf(value).length() + extra;
    }

    public static String appendAll(StringBuilder builder, String separator, int value, String suffix) {
        builder.append(separator);
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static int sumFive(int v1, int v2, int v3, int v4, int v5) {
        return v1 + v2 + v3 + v4 + v5;
    }

    public static boolean isGroupTag(int tag, boolean z) {
        // A low value of 4 always returns true, and 3 returns z. For example, tag 12 (binary 1100)
        // gives 4 and true, while tag 11 gives 3 and returns z.
        int i = tag & 7;
        if (i != 4) {
            return z && i == 3;
        }
        return true;
    }
}
