/*
 * Declares lookups keyed by a Class or a ServiceKey, each returning an instance, a set of all
 * instances, a ValueProvider or a ValueSupplier.
 */
package unnamed;

import java.util.Set;

public interface ServiceLocator {

    Object getInstance(Class cls);

    Set getAllInstances(ServiceKey key);

    ValueProvider getClassProvider(Class cls);

    ValueSupplier getKeyedSupplier(ServiceKey key);

    ValueProvider getKeyedProvider(ServiceKey key);

    Object getKeyedInstance(ServiceKey key);

    ValueSupplier getClassSupplier(Class cls);
}
