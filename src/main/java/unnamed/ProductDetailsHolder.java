package unnamed;

/**
 * The details of a product as the store gave them, with its purchase offer when there is one.
 */
public final class ProductDetailsHolder {

    public final String productId;
    public final ProductOffer offer;

    public ProductDetailsHolder(String productId, ProductOffer offer) {
        this.productId = productId;
        this.offer = offer;
    }

    /**
     * The offer to buy the product, or null when the store offers none.
     */
    public ProductOffer getOffer() {
        return offer;
    }

    @Override
    public String toString() {
        return "ProductDetails{" + productId + "}";
    }
}
