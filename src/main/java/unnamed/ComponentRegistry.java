package unnamed;

/**
 * Looks up component handles by class.
 */
public interface ComponentRegistry {

    ComponentHandle getComponent(Class clazz);

    boolean hasComponent(Class clazz);
}
