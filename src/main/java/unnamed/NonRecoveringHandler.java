/*
 * JobBase subclass whose handleException returns false for every exception, whatever its type.
 */
package unnamed;

public final class NonRecoveringHandler extends JobBase {

    @Override
    public final boolean handleException(Throwable exception) {
        return false;
    }

    public NonRecoveringHandler(CoroutineJob key) {
        super(key);
    }
}
