/** Stand-in: internals of the merged library code: a Releasable that does nothing on either call; Releasable.DEFAULT is one (kind 13). */
package unnamed;

/**
 * A Releasable that does nothing on either call; Releasable.DEFAULT is one (kind 13).
 */
public final class Builder2 implements Releasable {

    public Builder2(int kind) {
    }

    @Override
    public void reset2() {
    }

    @Override
    public void release() {
    }
}
