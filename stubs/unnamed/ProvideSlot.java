/** Stand-in: Firebase internals: a provider that is set once: until then it holds UNSET and the consumer waiting for the real provider; get() asks the stored provider. */
package unnamed;

/**
 * A provider that is set once: until then it holds UNSET and the consumer waiting for the real
 * provider; get() asks the stored provider.
 */
public final class ProvideSlot implements ValueProvider {
    /** The provider of an unset slot; it gives null. */
    public static final ValueProvider UNSET = () -> null;

    public ValueConsumer consumer;
    public volatile ValueProvider provider;

    @Override
    public Object get() {
        return provider.get();
    }
}
