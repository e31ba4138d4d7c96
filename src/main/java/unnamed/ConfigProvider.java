package unnamed;

/**
 * Gives the remote config client of the app.
 */
public interface ConfigProvider {

    RemoteConfigClient instance();
}
