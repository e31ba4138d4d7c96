/** Stand-in: AndroidX/Material internals: marks what a list helper is given alongside its RecyclerView; it declares no members of its own. */
package unnamed;

/**
 * Marks what a list helper is given alongside its RecyclerView; it declares no members of its own.
 */
public interface RecyclerDelegate {
}
