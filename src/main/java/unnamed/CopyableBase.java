/*
 * Final BaseCopyable subclass with an empty constructor and a copy constructor that delegates to
 * the parent.
 */
package unnamed;

public final class CopyableBase extends BaseCopyable {
    public CopyableBase() {
    }

    public CopyableBase(final BaseCopyable base) {
        super(base);
    }
}
