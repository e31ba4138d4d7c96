package unnamed;

import java.util.function.BooleanSupplier;

/**
 * Tells whether a button may be enabled.
 */
public interface EnableCondition extends BooleanSupplier {
}
