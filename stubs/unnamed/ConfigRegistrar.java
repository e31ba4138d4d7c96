/** Stand-in: Firebase internals: the registered remote config component: holds the client it gives. */
package unnamed;

/**
 * The registered remote config component: holds the client it gives.
 */
public class ConfigRegistrar implements ConfigProvider {
    public final RemoteConfigClient client;

    public ConfigRegistrar(RemoteConfigClient client) {
        this.client = client;
    }

    @Override
    public RemoteConfigClient instance() {
        return client;
    }
}
