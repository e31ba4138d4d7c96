/** Stand-in: Firebase internals: builds the instance a registered component provides, from the container that resolves the component's dependencies (see ProviderFactory kind 0). */
package unnamed;

/**
 * Builds the instance a registered component provides, from the container that resolves the
 * component's dependencies (see ProviderFactory kind 0).
 */
public interface EventHandler {

    Object create(ComponentContainer container);
}
