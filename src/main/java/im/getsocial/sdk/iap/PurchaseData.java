/*
 * Holds one store purchase as a mutable value object: each with-method sets one field and returns
 * this same instance, so setters chain, and each getter reads that field back. Fields never set
 * stay null, and the price stays 0.
 */
package im.getsocial.sdk.iap;

/**
 * A purchase made in the app's store: the product bought, its price and its type.
 */
public final class PurchaseData {
    public enum ProductType {
        ITEM, SUBSCRIPTION
    }

    private String productId;
    private String productTitle;
    private ProductType productType;
    /**
     * The amount as a float, to be read together with priceCurrency.
     */
    private float price;
    private String priceCurrency;

    public String getProductId() {
        return productId;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public ProductType getProductType() {
        return productType;
    }

    public float getPrice() {
        return price;
    }

    public String getPriceCurrency() {
        return priceCurrency;
    }

    /**
     * Changes this instance instead of making a copy, so every holder of the object sees the new
     * value.
     */
    public PurchaseData withProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public PurchaseData withProductTitle(String productTitle) {
        this.productTitle = productTitle;
        return this;
    }

    public PurchaseData withProductType(ProductType productType) {
        this.productType = productType;
        return this;
    }

    public PurchaseData withPrice(float price) {
        this.price = price;
        return this;
    }

    public PurchaseData withPriceCurrency(String priceCurrency) {
        this.priceCurrency = priceCurrency;
        return this;
    }
}
