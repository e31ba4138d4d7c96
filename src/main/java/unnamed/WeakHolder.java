package unnamed;

import java.lang.ref.WeakReference;

/**
 * Holds a weak reference together with an int value and a flag.
 */
public final class WeakHolder {

    /**
     * Does not keep the object alive; get() can return null once it is collected.
     */
    public final WeakReference<HeldObject> pref;
    public int i;
    public boolean dirty;

    /**
     * dirty starts false.
     */
    public WeakHolder(int i, HeldObject object) {
        this.pref = new WeakReference<>(object);
        this.i = i;
    }
}
