/** Stand-in: Kotlin/kotlinx internals: companion of Timestamp: gives its serializer. */
package unnamed;

/**
 * Companion of {@link Timestamp}: gives its serializer.
 */
public final class TimestampCompanion {
}
