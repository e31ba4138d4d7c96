/** Stand-in: internals of the merged library code: base of the filter callbacks (ExtendedFilter); the callers use no member of it. */
package unnamed;

/**
 * Base of the filter callbacks (ExtendedFilter); the callers use no member of it.
 */
public interface FilterBase {
}
