package unnamed;

import it.selvitia.util.appcompat.CompatUtils$InsetUsage;

/**
 * Immutable holder of four inset usages. Equality and hash cover all four fields, and field order
 * matters.
 */
public final class InsetUsageQuad extends BundleUtils {

    public final CompatUtils$InsetUsage first;
    public final CompatUtils$InsetUsage second;
    public final CompatUtils$InsetUsage third;
    public final CompatUtils$InsetUsage fourth;

    public InsetUsageQuad(CompatUtils$InsetUsage first, CompatUtils$InsetUsage second, CompatUtils$InsetUsage third,
            CompatUtils$InsetUsage fourth) {
        super(0);
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof InsetUsageQuad) {
            InsetUsageQuad rhs = (InsetUsageQuad) o;
            // Every field must be non-null, since each one is dereferenced here and a null throws
            // NullPointerException.
            return first.equals(rhs.first) &&
                    second.equals(rhs.second) &&
                    third.equals(rhs.third) &&
                    fourth.equals(rhs.fourth);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The fields are folded with a multiplier of 31, so swapping two values normally changes
        // the hash.
        int h = ((first.hashCode()) * 31) + (second.hashCode());
        h = h * 31 + (third.hashCode());
        h = h * 31 + (fourth.hashCode());
        return h;
    }

    @Override
    public final String toString() {
        Object[] values = new Object[4];
        values[0] = first;
        values[1] = second;
        values[2] = third;
        values[3] = fourth;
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
        // Labels a to d pair with the fields by index. The separator goes between entries only,
        // never after the last.
        for (int i = 0; i < names.length; i++) {
            sb.append(names[i]).append("=").append(values[i]);
            if (i != names.length - 1) sb.append(", ");
        }
        return sb.append("]").toString();
    }
}
