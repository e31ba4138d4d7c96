package unnamed;

/**
 * Hands out the object it contains.
 */
public interface ContainerHolder {

    Object get();
}
