/** Stand-in: internals of the merged library code: looks a value up by two keys; null when there is none. */
package unnamed;

/**
 * Looks a value up by two keys; null when there is none.
 */
public interface KeyLookup {

    String lookup(String key, String subKey);
}
