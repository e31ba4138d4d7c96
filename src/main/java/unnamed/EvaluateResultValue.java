/*
 * Holds a successful evaluation result with a non-null Value. It always reports not loading and
 * not failed. Equality and hashing follow the wrapped value.
 */
package unnamed;

public final class EvaluateResultValue extends AbstractEvaluateResult {
    public final Value value;

    public EvaluateResultValue(Value value) {
        super();
        // Calling getClass rejects a null value with a NullPointerException at construction.
        value.getClass();
        this.value = value;
    }
    @Override
    public final Value getValue() {
        return this.value;
    }
    @Override
    public final boolean isLoading() {
        return false;
    }
    @Override
    public final boolean isFailed() {
        return false;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two results are equal only when both are EvaluateResultValue and EqualityHelper.areEqual
        // accepts their values.
        if ((obj instanceof EvaluateResultValue) &&
                EqualityHelper.areEqual(this.value, ((EvaluateResultValue) obj).value)) {
            return true;
        }
        return false;
    }
    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
    @Override
    public final String toString() {
        return "EvaluateResultValue(value=" + this.value + ')';
    }
}
