package unnamed;

import java.util.Collections;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Describes a component type.
 */
public final class Component {

    /**
     * This component's name.
     */
    public final String name;

    /**
     * The interfaces that the component instance can satisfy.
     */
    public final Set providedInterfaces;

    /**
     * The dependencies of this component.
     */
    public final Set dependencies;

    public final int flags;

    public final int type;

    public final EventHandler factory;

    public final Set exportedInterfaces;

    /**
     * The sets are wrapped as read-only views, not copied, so later changes to the caller's sets
     * still show through.
     */
    public Component(String name, Set providedInterfaces, Set dependencies, int flags, int type, EventHandler factory, Set exportedInterfaces) {
        this.name = name;
        this.providedInterfaces = Collections.unmodifiableSet(providedInterfaces);
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.flags = flags;
        this.type = type;
        this.factory = factory;
        this.exportedInterfaces = Collections.unmodifiableSet(exportedInterfaces);
    }

    /**
     * Creates a builder of a {@link Component} which is associated with the specified
     * interface {@code iface}.
     *
     * @param iface interface to be implemented
     * @return a {@link ComponentBuilder} for the major interface
     */
    public static ComponentBuilder qualifiedBuilder(QualifiedType iface) {
        // An empty array means no extra interfaces beyond iface.
        return new ComponentBuilder(iface, new QualifiedType[0]);
    }

    /**
     * Creates a builder of a {@link Component} for the specified interface {@code iface}.
     *
     * @param iface class of interface to be implemented
     * @return a {@link ComponentBuilder} for the major interface
     */
    public static ComponentBuilder builder(Class iface) {
        // An empty array means no extra interfaces beyond iface.
        return new ComponentBuilder(iface, new Class[0]);
    }

    /**
     * Creates a Component for an existing instance, having a primary interface and extra interfaces.
     * No dependency is allowed.
     *
     * @param instance           instance of the implementation
     * @param primaryInterface   main interface
     * @param extraInterfaces    other interfaces of the same implementation
     * @return            Component
     */
    public static Component of(Object instance, Class primaryInterface, Class... extraInterfaces) {
        HashSet providedInterfaces = new HashSet<>();
        HashSet dependencies = new HashSet<>();
        HashSet exports = new HashSet<>();
        // The primary interface is listed first; only the extra interfaces get an explicit null
        // check below.
        providedInterfaces.add(QualifiedType.of(primaryInterface));
        for (Class iface : extraInterfaces) {
            // A null entry among the extras is rejected before anything is built.
            NullChecks.checkNotNull(iface, "Null interface");
            providedInterfaces.add(QualifiedType.of(iface));
        }
        ConstantSupplier supplier = new ConstantSupplier(1, instance);

        // Fresh copies mean the returned Component shares no set with this method. The name is
        // null, flags and type are 0, and it has no dependencies or exports.
        return new Component(null, new HashSet<>(providedInterfaces), new HashSet<>(dependencies), 0, 0, supplier, exports);
    }

    @Override
    public final String toString() {
        // The name and exported interfaces are left out of this text.
        return "Component<" + Arrays.toString(providedInterfaces.toArray())
                +">{"+flags+", type="+type+
                ", deps="+ Arrays.toString(dependencies.toArray()) +'}';
    }

}
