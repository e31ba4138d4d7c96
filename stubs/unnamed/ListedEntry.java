/** Stand-in: merged library code internals: one entry of a sorted listing. */
package unnamed;

/**
 * One entry of a sorted listing.
 */
public interface ListedEntry {
}
