/** Stand-in: internals of the merged library code: a value given on request, made the first time it is asked for. */
package unnamed;

/**
 * A value given on request, made the first time it is asked for.
 */
public interface Lazy {

    Object get();
}
