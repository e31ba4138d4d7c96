/** Stand-in: merged library code internals: looks a value up by two keys; null when there is none. */
package unnamed;

/**
 * Looks a value up by two keys; null when there is none.
 */
public interface KeyLookup {

    String lookup(String key, String subKey);
}
