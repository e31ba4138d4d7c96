/*
 * Singleton exposing ExceptionKey.DefaultKey as DEFAULT_DISPATCHER; its static block reads
 * Provider's simple name and discards it.
 */
package unnamed;

public final class ProviderHolder {
    public static final ProviderHolder INSTANCE = new ProviderHolder();

    public static final ExceptionKey DEFAULT_DISPATCHER;

    static {
        ClassRefs.of(Provider.class).simpleName();

        DEFAULT_DISPATCHER = ExceptionKey.DefaultKey;
    }
}
