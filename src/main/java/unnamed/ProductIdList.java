package unnamed;

/**
 * One entry of a product details query; the query fills in the no-ads product id for each entry.
 */
public final class ProductIdList {
}
