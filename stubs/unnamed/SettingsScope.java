/** Stand-in: Firebase internals: marks the scope session settings are read in; it declares no members of its own. */
package unnamed;

/**
 * Marks the scope session settings are read in; it declares no members of its own.
 */
public interface SettingsScope {
}
