/** Stand-in: merged library code internals: what a ByteArrayNotifier reports for: it must be given, though the notifier keeps only the bytes. */
package unnamed;

/**
 * What a {@link ByteArrayNotifier} reports for: it must be given, though the notifier keeps only
 * the bytes.
 */
public interface NotifierOwner {
}
