/** Stand-in: Firebase internals: gives the remote config client of the app. */
package unnamed;

/**
 * Gives the remote config client of the app.
 */
public interface ConfigProvider {

    RemoteConfigClient instance();
}
