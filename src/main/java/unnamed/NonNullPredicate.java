/*
 * Guava Predicate whose kind picks the test: kind 0 accepts a Map.Entry with a non-null key, and
 * any other kind casts to String and accepts non-null values.
 */
package unnamed;

import com.google.common.base.Predicate;
import java.util.Map;

public final class NonNullPredicate implements Predicate {
    public final int kind;

    public NonNullPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean apply(Object object) {
        switch (kind) {
            case 0:
                return ((Map.Entry) object).getKey() != null;

            default:
                return (String) object != null;
        }
    }
}
