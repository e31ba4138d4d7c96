/*
 * Completion handler that, when called with a throwable, offers value to the child returned by
 * if1.Q(source) through owner.d0. If that fails, it signals target.a once and tries a fresh child
 * lookup. Only when the retry also fails does it hand owner.A(target, value) to owner.m.
 */
package unnamed;

public final class CancellableCallback extends ef1 {
    public final if1 owner;
    public final hf1 target;
    public final qw source;
    public final Object value;

    public CancellableCallback(if1 owner, hf1 target, qw source, Object value) {
        this.owner = owner;
        this.target = target;
        this.source = source;
        this.value = value;
    }

    @Override
    public final void s(Throwable throwable) {
        qw child = if1.Q(source);
        if (child == null || !owner.d0(target, child, value)) {
            target.a.e(new kj1(2), 2);
            qw nextChild = if1.Q(source);
            if (nextChild == null || !owner.d0(target, nextChild, value)) {
                owner.m(owner.A(target, value));
            }
        }
    }

    @Override
    public final boolean r() {
        return false;
    }
}
