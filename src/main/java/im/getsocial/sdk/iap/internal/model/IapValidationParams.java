package im.getsocial.sdk.iap.internal.model;

import java.nio.charset.StandardCharsets;

/**
 * Raw store purchases to validate: the purchase data and signatures as the store gives them, or,
 * validated online, a product id and its purchase token.
 */
public final class IapValidationParams {
    public String productId;
    public String purchaseToken;
    public String checkpoint;
    public boolean isSubscription;
    public boolean validateOnline;

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final IapValidationParams params = new IapValidationParams();

        public Builder setCheckpoint(String checkpoint) {
            params.checkpoint = checkpoint;
            return this;
        }

        public Builder setPurchaseData(byte[] purchaseData) {
            params.productId = new String(purchaseData, StandardCharsets.UTF_8);
            return this;
        }

        public Builder setSignatureData(byte[] signatureData) {
            params.purchaseToken = new String(signatureData, StandardCharsets.UTF_8);
            return this;
        }

        public Builder setSubscription(boolean subscription) {
            params.isSubscription = subscription;
            return this;
        }

        /**
         * An auto-tracked purchase is one product id and its token, which the backend validates
         * online with the store.
         */
        public Builder setAutoTracked(boolean autoTracked) {
            params.validateOnline = autoTracked;
            return this;
        }

        public IapValidationParams build() {
            return params;
        }
    }
}
