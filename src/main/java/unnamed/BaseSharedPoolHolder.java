/*
 * Abstract base that passes null upward and shares one static Builder.
 */
package unnamed;

public abstract class BaseSharedPoolHolder extends AbstractBase2 {
    public static final Builder sharedPool = new Builder(15);

    protected BaseSharedPoolHolder() {
        super(null);
    }
}
