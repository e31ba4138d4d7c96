/** Stand-in: Firestore internals: the base of a message builder: instance is the message being built. */
package unnamed;

/**
 * The base of a message builder: instance is the message being built. Callers run copyOnWrite()
 * before each change of instance, so a message already handed out by build() is never changed.
 */
public class ProtoBase {
    public Object instance;
    private boolean built;

    public ProtoBase(Object instance) {
        this.instance = instance;
    }

    /** Replaces instance with a copy when build() has handed it out. */
    public void copyOnWrite() {
        if (built) {
            instance = copy(instance);
            built = false;
        }
    }

    /** A copy of the message, for copyOnWrite; messages without one are shared as they are. */
    protected Object copy(Object message) {
        return message;
    }

    /** Returns the message built so far; later changes go to a copy. */
    public Object build() {
        built = true;
        return instance;
    }
}
