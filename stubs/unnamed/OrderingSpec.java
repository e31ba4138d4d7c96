/** Stand-in: Firestore internals: one sort key of a query: the expression sorted by and the direction. */
package unnamed;

import com.google.firebase.firestore.pipeline.Ordering;

/**
 * One sort key of a query: the expression sorted by and the direction.
 */
public final class OrderingSpec {
    public final CanonicalExpression expression;
    public final Ordering.Direction direction;

    /** An expression with a canonical text form. */
    public interface CanonicalExpression {
        String canonicalId();
    }

    public OrderingSpec(CanonicalExpression expression, Ordering.Direction direction) {
        this.expression = expression;
        this.direction = direction;
    }
}
