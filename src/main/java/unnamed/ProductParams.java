package unnamed;

/**
 * One product of a product details query: the product id its builder (a kind-3 ListenerTag) holds.
 */
public final class ProductParams {
    public final String productId;

    public ProductParams(ListenerTag builder) {
        this.productId = builder.productId;
    }
}
