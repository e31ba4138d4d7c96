/*
 * Exposes a settable sink listener, a size, and a completion flag.
 */
package unnamed;

public interface SourceHolder {
    Listener2 getSink();

    long getSize();

    boolean isDone();

    void setSink(Listener2 listener);
}
