/** Stand-in: Firebase internals: writes an object of a registered type, field by field, to its sink. */
package unnamed;

/**
 * Writes an object of a registered type, field by field, to its sink.
 */
public interface ObjectWriter {
}
