/** Stand-in: Firestore internals: result of evaluating an expression: a value, still loading, failed, or a fixed state such as EmptyState. */
package unnamed;

/**
 * Result of evaluating an expression: a value, still loading, failed, or a fixed state such as
 * EmptyState. Each subclass overrides the questions that apply to it; the rest answer no.
 */
public abstract class AbstractEvaluateResult {
    public static final EvaluateResultValue TRUE_RESULT = new EvaluateResultValue(Value.ofBoolean(true));
    public static final EvaluateResultValue FALSE_RESULT = new EvaluateResultValue(Value.ofBoolean(false));

    public Value getValue() {
        return null;
    }

    public boolean isLoading() {
        return false;
    }

    public boolean isFailed() {
        return false;
    }

    public boolean isReady() {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }

    public Value getNullSpec() {
        return null;
    }
}
