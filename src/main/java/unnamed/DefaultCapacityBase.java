/*
 * Passes a size to MathUtils, using 10 when none is given.
 */
package unnamed;

public abstract class DefaultCapacityBase extends MathUtils implements DataStore {

    public DefaultCapacityBase() {
        super(10);
    }

    public DefaultCapacityBase(int size) {
        super(size);
    }
}
