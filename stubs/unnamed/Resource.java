/** Stand-in: internals of the merged library code: a resource that a lazy provider loads on first use. */
package unnamed;

/**
 * A resource that a lazy provider loads on first use.
 */
public interface Resource {
}
