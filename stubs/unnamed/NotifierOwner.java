/** Stand-in: internals of the merged library code: what a ByteArrayNotifier reports for: it must be given, though the notifier keeps only the bytes. */
package unnamed;

/**
 * What a {@link ByteArrayNotifier} reports for: it must be given, though the notifier keeps only
 * the bytes.
 */
public interface NotifierOwner {
}
