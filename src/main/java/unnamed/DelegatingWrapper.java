package unnamed;

/**
 * Holds one signal source, fixed at construction, with no null check.
 */
public final class DelegatingWrapper implements Annotated
{
    public final SignalSource delegate;

    public DelegatingWrapper(final SignalSource delegate) {
        this.delegate = delegate;
    }
}
