/** Stand-in: Firestore internals: checks whether its argument expression is null: flag 1 is "is null", flag 0 "is not null". */
package unnamed;

/**
 * Checks whether its argument expression is null: flag 1 is "is null", flag 0 "is not null".
 */
public final class NullCheckFunction {
    public NullCheckFunction(Invocable2 argument, int flag) {
    }
}
