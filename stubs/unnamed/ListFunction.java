/** Stand-in: Firestore internals: a function expression of a query pipeline over its parameter expressions. */
package unnamed;

import java.util.List;

/**
 * A function expression of a query pipeline over its parameter expressions. kind names the
 * function: 0..13 as FunctionDispatcher maps them (13 takes name/value pairs, so an even count).
 */
public final class ListFunction {
    public final int kind;
    public final List params;

    public ListFunction(int kind, List params) {
        this.kind = kind;
        this.params = params;
    }

    @Override
    public final String toString() {
        return "ListFunction(" + this.kind + ", " + this.params + ")";
    }
}
