/** Stand-in: internals of the merged library code: wraps a loaded resource for the one who asked for it. */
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
