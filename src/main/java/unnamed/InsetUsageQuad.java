/*
 * Immutable holder for four CompatUtils$InsetUsage values, with value equality, a matching hash
 * and a readable string.
 */
package unnamed;

import it.selvitia.util.appcompat.CompatUtils$InsetUsage;

public final class InsetUsageQuad extends BundleUtils {

    public final CompatUtils$InsetUsage left;
    public final CompatUtils$InsetUsage top;
    public final CompatUtils$InsetUsage right;
    public final CompatUtils$InsetUsage bottom;

    /**
     * Fields are not null-checked; equals and hashCode call methods on each field, so a null field
     * throws NullPointerException there.
     */
    public InsetUsageQuad(CompatUtils$InsetUsage left, CompatUtils$InsetUsage top, CompatUtils$InsetUsage right,
            CompatUtils$InsetUsage bottom) {
        super(0);
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object o) {
        // Two quads are equal only when all four fields match pairwise in the same positions.
        if (o instanceof InsetUsageQuad) {
            InsetUsageQuad rhs = (InsetUsageQuad) o;
            return left.equals(rhs.left) &&
                    top.equals(rhs.top) &&
                    right.equals(rhs.right) &&
                    bottom.equals(rhs.bottom);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the four hashes with multiplier 31 in field order, letting int overflow wrap.
        // Example: hashes 1, 2, 3, 4 give 33, then 1026, then 31810.
        int h = ((left.hashCode()) * 31) + (top.hashCode());
        h = h * 31 + (right.hashCode());
        h = h * 31 + (bottom.hashCode());
        return h;
    }

    @Override
    public final String toString() {
        Object[] values = new Object[4];
        values[0] = left;
        values[1] = top;
        values[2] = right;
        values[3] = bottom;
        // Labels are a, b, c and d rather than the field names, giving output such as [a=x, b=y,
        // c=z, d=w] after the prefix written by appendSimpleName.
        String[] names = new String[4];
        final String a = "a";
        names[0] = a;
        final String b = "b";
        names[1] = b;
        final String c = "c";
        names[2] = c;
        final String d = "d";
        names[3] = d;
        final StringBuilder sb = new StringBuilder();
        appendSimpleName(InsetUsageQuad.class, sb, "[");
        for (int i = 0; i < names.length; i++) {
            sb.append(names[i]).append("=").append(values[i]);
            if (i != names.length - 1) sb.append(", ");
        }
        return sb.append("]").toString();
    }
}
