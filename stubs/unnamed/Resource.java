/** Stand-in: merged library code internals: A resource that a lazy provider loads on first use. */
package unnamed;

/**
 * A resource that a lazy provider loads on first use.
 */
public interface Resource {
}
