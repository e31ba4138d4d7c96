/*
 * A pipeline stage named sort that orders its input by an array of sort orders. c sorts the input
 * with an OrderComparator built from the orders and the evaluation context. a maps each order
 * through a StageFunction into a sequence, and b renders the orders joined inside sort(...).
 * DEFAULT_SORT orders by document key, ascending. Equality uses the orders and the base's b field.
 */
package unnamed;

import com.google.firebase.firestore.pipeline.Ordering$Direction;

import java.util.Arrays;
import java.util.List;

public final class SortStage extends com.google.firebase.firestore.pipeline.c {
    public static final SortStage DEFAULT_SORT;
    public final SortOrder[] orders;

    static {
        FieldReference key = FieldReference.DOCUMENT_KEY;
        key.getClass();
        DEFAULT_SORT =
                new SortStage(new SortOrder[] {new SortOrder(key, Ordering$Direction.ASCENDING)}, StageOptions.EMPTY);
    }

    public SortStage(SortOrder[] orders, StageOptions options) {
        super("sort", options);
        orders.getClass();
        options.getClass();
        this.orders = orders;
    }

    @Override
    public final ItemSequence a(Builder context) {
        ItemSequence pipeline = ArrayExtensions.asSequence(this.orders);
        StageFunction stage = new StageFunction(14, context);
        return new MappedSequence(pipeline, stage);
    }

    @Override
    public final String b() {
        String name = this.a;
        FunctionDispatcher callback = new FunctionDispatcher(24);
        return name + "(" + ArrayExtensions.joinToString(this.orders, callback, 30) + ")";
    }

    @Override
    public final List c(EvaluationContext context, List input) {
        input.getClass();

        return CollectionExtensions.sortedWith(input, new OrderComparator(this.orders, context));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof SortStage)) {
            return false;
        } else {
            SortOrder[] other = ((SortStage) obj).orders;
            if (!Arrays.equals(this.orders, other)) {
                return false;
            } else if (!ObjectUtils.areEqual(this.b, ((SortStage) obj).b)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the orders' hash plus the hash of b.values; for example, 2 and 5
        // give 67.
        return Arrays.hashCode(this.orders) * 31 + this.b.values.hashCode();
    }
}
