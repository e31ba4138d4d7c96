/*
 * Looks up, or tests for, a ValueProvider registered under a Class key.
 */
package unnamed;

public interface ComponentRegistry {

    ValueProvider getComponent(Class clazz);

    boolean hasComponent(Class clazz);
}
