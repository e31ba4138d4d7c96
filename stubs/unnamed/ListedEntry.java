/** Stand-in: internals of the merged library code: one entry of a sorted listing. */
package unnamed;

/**
 * One entry of a sorted listing.
 */
public interface ListedEntry {
}
