/** Stand-in: Kotlin/kotlinx internals: companion of Timestamp: gives its serializer. */
package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Companion of {@link Timestamp}: gives its serializer.
 */
public final class TimestampCompanion {
    public final KSerializer serializer() {
        return TimestampSerializer.INSTANCE;
    }
}
