/** Stand-in: internals of the merged library code: produces one value on request. */
package unnamed;

/**
 * Produces one value on request.
 */
public interface Callback4 {

    Object zza_3();
}
