/*
 * Stand-in for NHN Cloud IAP (com.nhncloud.android.iap, not served here): what a purchase flow buys, the store's
 * product id, and the developer payload that the purchase carries back.
 */
package com.nhncloud.android.iap;

public final class IapPurchaseFlowParams {
    final String productId;
    final String developerPayload;

    private IapPurchaseFlowParams(Builder builder) {
        productId = builder.productId;
        developerPayload = builder.developerPayload;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String productId;
        private String developerPayload;

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setDeveloperPayload(String developerPayload) {
            this.developerPayload = developerPayload;
            return this;
        }

        public IapPurchaseFlowParams build() {
            return new IapPurchaseFlowParams(this);
        }
    }
}
