/*
 * Looks up services by class: a presence check and a handle lookup.
 */
package unnamed;

public interface ServiceLocator2 {
    boolean hasService(Class type);

    ServiceHandle getService(Class service);
}
