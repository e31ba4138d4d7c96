package unnamed;

/**
 * Marks the scope session settings are read in; it declares no members of its own.
 */
public interface SettingsScope {
}
