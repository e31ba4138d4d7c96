/** Stand-in: Firebase internals: marks where session settings are stored; it declares no members of its own. */
package unnamed;

/**
 * Marks where session settings are stored; it declares no members of its own.
 */
public interface SettingsStore {
}
