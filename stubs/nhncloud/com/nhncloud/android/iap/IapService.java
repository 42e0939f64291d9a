/*
 * Stand-in for NHN Cloud IAP (com.nhncloud.android.iap, not served here): the listeners through which NhnCloudIap
 * answers, each called on the main thread.
 */
package com.nhncloud.android.iap;

import java.util.List;

public interface IapService {

    /** Hears the outcome of each purchase flow. */
    interface PurchasesUpdatedListener {
        void onPurchasesUpdated(List<IapPurchaseResult> purchaseResults);
    }

    /** Hears the store's products; invalidProductIds names those that the store could not sell. */
    interface ProductDetailsResponseListener {
        void onProductDetailsResponse(IapResult result, List<IapProductDetails> productDetailsList,
                                      List<String> invalidProductIds);
    }

    /** Hears the purchases that a query found. */
    interface PurchasesResponseListener {
        void onPurchasesResponse(IapResult result, List<IapPurchase> purchases);
    }
}
