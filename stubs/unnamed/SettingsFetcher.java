/** Stand-in: Firebase internals: marks what fetches remote session settings; it declares no members of its own. */
package unnamed;

/**
 * Marks what fetches remote session settings; it declares no members of its own.
 */
public interface SettingsFetcher {
}
