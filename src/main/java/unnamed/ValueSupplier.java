/*
 * Interface for objects that produce a result on demand, typed as Object.
 */
package unnamed;

public interface ValueSupplier {
    Object getResult();
}
