/*
 * Stand-in for NHN Cloud IAP (com.nhncloud.android.iap, not served here): a purchase that the store took, with the
 * sequences and access token that the app's backend completes it with and the developer payload (the app's bill id).
 */
package com.nhncloud.android.iap;

public class IapPurchase {
    final String userId;
    private final IapProductDetails product;
    private final String paymentSequence;
    private final String accessToken;
    private final String developerPayload;
    private final long expiryTime;

    IapPurchase(String userId, IapProductDetails product, String paymentSequence, String accessToken,
                String developerPayload, long expiryTime) {
        this.userId = userId;
        this.product = product;
        this.paymentSequence = paymentSequence;
        this.accessToken = accessToken;
        this.developerPayload = developerPayload;
        this.expiryTime = expiryTime;
    }

    public String getProductId() {
        return product.getProductId();
    }

    public String getProductSeq() {
        return product.getProductSequence();
    }

    public String getProductType() {
        return product.getProductType();
    }

    public float getPrice() {
        return product.getPrice();
    }

    public String getPriceCurrencyCode() {
        return product.getPriceCurrencyCode();
    }

    public String getPaymentSequence() {
        return paymentSequence;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    /** When a subscription ends; 0 for a one-time purchase. */
    public long getExpiryTime() {
        return expiryTime;
    }

    @Override
    public String toString() {
        return "IapPurchase{productSeq=" + getProductSeq() + ", paymentSequence=" + paymentSequence
                + ", developerPayload=" + developerPayload + "}";
    }
}
