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
