package unnamed;

/**
 * The one-time purchase offer of a product: its token for the purchase flow and its price as the
 * store formats it.
 */
public final class ProductOffer {

    public final String offerToken;
    public final String formattedPrice;

    public ProductOffer(String offerToken, String formattedPrice) {
        this.offerToken = offerToken;
        this.formattedPrice = formattedPrice;
    }
}
