/*
 * Stand-in for NHN Cloud IAP (com.nhncloud.android.iap, not served here): a product that the store sells. The
 * productSequence is the id that the app's backend gives the product; productId is the store's own id.
 */
package com.nhncloud.android.iap;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public class IapProductDetails {
    private final String productId;
    private final String productSequence;
    private final String productType;
    private final float price;
    private final String priceCurrencyCode;

    /** productType is "CONSUMABLE" or, for a subscription, "CONSUMABLE_AUTO_RENEWABLE". */
    public IapProductDetails(String productId, String productSequence, String productType, float price,
                             String priceCurrencyCode) {
        this.productId = productId;
        this.productSequence = productSequence;
        this.productType = productType;
        this.price = price;
        this.priceCurrencyCode = priceCurrencyCode;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductSequence() {
        return productSequence;
    }

    public String getProductType() {
        return productType;
    }

    public float getPrice() {
        return price;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    /** The price as the store shows it, e.g. "THB35.00". */
    public String getLocalizedPrice() {
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        format.setCurrency(Currency.getInstance(priceCurrencyCode));
        return format.format(price);
    }
}
