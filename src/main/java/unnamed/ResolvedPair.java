package unnamed;

/**
 * Two values handed back together: what a request resolved to (first) and the context it was
 * resolved in (second).
 */
public final class ResolvedPair {
    public final Object first;
    public final Object second;

    public ResolvedPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
