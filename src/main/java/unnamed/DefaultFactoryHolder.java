/*
 * Exposes ProviderHolder.INSTANCE as a shared constant to implementing types.
 */
package unnamed;

public interface DefaultFactoryHolder {
    ProviderHolder defaultInstance = ProviderHolder.INSTANCE;
}
