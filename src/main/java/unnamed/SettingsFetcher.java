package unnamed;

/**
 * Marks what fetches remote session settings; it declares no members of its own.
 */
public interface SettingsFetcher {
}
