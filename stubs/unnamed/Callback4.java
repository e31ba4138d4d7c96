/** Stand-in: merged library code internals: produces one value on request. */
package unnamed;

/**
 * Produces one value on request.
 */
public interface Callback4 {

    Object zza_3();
}
