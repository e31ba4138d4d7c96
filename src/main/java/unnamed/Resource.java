package unnamed;

/**
 * A resource that a lazy provider loads on first use.
 */
public interface Resource {
}
