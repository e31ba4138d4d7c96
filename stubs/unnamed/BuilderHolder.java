/** Stand-in: Firebase internals: factory of the merged session code, selected by kind; it hands out itself as the clock it stands for. */
package unnamed;

/**
 * Factory of the merged session code, selected by kind; it hands out itself as the clock it
 * stands for.
 */
public class BuilderHolder implements InstanceProvider, TimeKeeper {
    public BuilderHolder(int kind) {
    }

    @Override
    public Object get() {
        return this;
    }
}
