package unnamed;

/**
 * The parameters of a consume request of the billing client: the token of the purchase to consume.
 */
public final class ConsumeParamsBuilder {
    public final int kind;
    public String purchaseToken;

    public ConsumeParamsBuilder(int kind) {
        this.kind = kind;
    }
}
