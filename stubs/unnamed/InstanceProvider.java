/** Stand-in: Firebase internals: provides an instance on each call. */
package unnamed;

/**
 * Provides an instance on each call.
 */
public interface InstanceProvider {
    Object get();
}
