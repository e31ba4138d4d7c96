/** Stand-in: merged library code internals: wraps a loaded resource for the one who asked for it. */
package unnamed;

/**
 * Wraps a loaded resource for the one who asked for it.
 */
public final class ResourceWrapper {

    public final Resource resource;

    public ResourceWrapper(Resource resource) {
        this.resource = resource;
    }
}
