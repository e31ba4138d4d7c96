/*
 * Stores a non-null throwable alongside the code that is passed to the parent.
 */
package unnamed;

public final class ThrowableWrapper extends ThrowableBase {
    public final Throwable throwable;

    public ThrowableWrapper(Throwable throwable, int code) {
        super(code);
        // getClass() throws NullPointerException on a null argument before anything is stored.
        throwable.getClass();
        this.throwable = throwable;
    }
}
