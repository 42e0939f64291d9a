/*
 * Stand-in for NHN Cloud IAP (com.nhncloud.android.iap, not served here), the billing service in front of Google Play:
 * only the members that the app calls, written from its callers. There is no store behind it. Its catalogue is empty
 * and it takes no payment: a purchase flow reports "not completed" (code 1, as a user's cancel) unless a test's own
 * call to setStoreForTest gives it products and lets it take payment. A purchase it takes is filed under the user id
 * of NhnCloudSdk and stays among the consumable purchases (a subscription among the activated ones until it expires):
 * the app's backend is what credits a purchase, once. Every answer comes on the main thread, as a store's would.
 */
package com.nhncloud.android.iap;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.nhncloud.android.NhnCloudSdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NhnCloudIap {
    private static final String AUTO_RENEWABLE = "CONSUMABLE_AUTO_RENEWABLE";
    private static final long SUBSCRIPTION_MILLIS = 30L * 24 * 3600 * 1000;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<IapService.PurchasesUpdatedListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static NhnCloudIapConfiguration configuration;
    private static List<IapProductDetails> catalogue = Collections.emptyList();
    private static boolean takesPayment;
    private static final List<IapPurchase> PURCHASES = new ArrayList<>();
    private static long nextPaymentSequence = 1;

    private NhnCloudIap() {
    }

    public static synchronized void initialize(NhnCloudIapConfiguration configuration) {
        NhnCloudIap.configuration = configuration;
    }

    public static void registerPurchasesUpdatedListener(IapService.PurchasesUpdatedListener listener) {
        if (!LISTENERS.contains(listener)) LISTENERS.add(listener);
    }

    public static void unregisterPurchasesUpdatedListener(IapService.PurchasesUpdatedListener listener) {
        LISTENERS.remove(listener);
    }

    /**
     * For tests only: the store now sells these products and, if takesPayment, is paid for each purchase flow. Any
     * purchases taken before are forgotten.
     */
    public static synchronized void setStoreForTest(List<IapProductDetails> products, boolean takesPayment) {
        catalogue = new ArrayList<>(products);
        NhnCloudIap.takesPayment = takesPayment;
        PURCHASES.clear();
    }

    public static synchronized void queryProductDetails(Activity activity,
                                                        IapService.ProductDetailsResponseListener listener) {
        IapResult result = ready();
        List<IapProductDetails> products = result.isSuccess() ? new ArrayList<>(catalogue) : null;
        MAIN.post(() -> listener.onProductDetailsResponse(result, products, new ArrayList<>()));
    }

    public static synchronized void launchPurchaseFlow(Activity activity, IapPurchaseFlowParams params) {
        IapResult ready = ready();
        IapProductDetails product = null;
        for (IapProductDetails each : catalogue) {
            if (each.getProductId().equals(params.productId)) product = each;
        }
        IapPurchaseResult result;
        if (!ready.isSuccess()) {
            result = new IapPurchaseResult(ready.getCode(), ready.getMessage(), null);
        } else if (product == null) {
            result = new IapPurchaseResult(IapResult.PRODUCT_UNAVAILABLE, "No product " + params.productId, null);
        } else if (!takesPayment) {
            result = new IapPurchaseResult(IapResult.USER_CANCELED, "The purchase was not completed", null);
        } else {
            long expiry = AUTO_RENEWABLE.equals(product.getProductType())
                    ? System.currentTimeMillis() + SUBSCRIPTION_MILLIS : 0;
            IapPurchase purchase = new IapPurchase(NhnCloudSdk.getUserId(), product,
                    String.valueOf(nextPaymentSequence++), UUID.randomUUID().toString(), params.developerPayload, expiry);
            PURCHASES.add(purchase);
            result = new IapPurchaseResult(IapResult.SUCCESS, "Paid", purchase);
        }
        List<IapPurchaseResult> results = Collections.singletonList(result);
        MAIN.post(() -> {
            for (IapService.PurchasesUpdatedListener listener : LISTENERS) listener.onPurchasesUpdated(results);
        });
    }

    /** The user's one-time purchases. */
    public static synchronized void queryConsumablePurchases(Activity activity,
                                                             IapService.PurchasesResponseListener listener) {
        answerPurchases(listener, false);
    }

    /** The user's subscriptions that have not expired. */
    public static synchronized void queryActivatedPurchases(Activity activity,
                                                            IapService.PurchasesResponseListener listener) {
        answerPurchases(listener, true);
    }

    private static void answerPurchases(IapService.PurchasesResponseListener listener, boolean subscriptions) {
        IapResult result = ready();
        List<IapPurchase> found = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (IapPurchase purchase : PURCHASES) {
            boolean subscription = AUTO_RENEWABLE.equals(purchase.getProductType());
            if (Objects.equals(purchase.userId, NhnCloudSdk.getUserId()) && subscription == subscriptions
                    && (!subscription || purchase.getExpiryTime() > now)) found.add(purchase);
        }
        List<IapPurchase> purchases = result.isSuccess() ? found : null;
        MAIN.post(() -> listener.onPurchasesResponse(result, purchases));
    }

    private static IapResult ready() {
        return configuration == null
                ? new IapResult(IapResult.BILLING_UNAVAILABLE, "NhnCloudIap is not initialized")
                : new IapResult(IapResult.SUCCESS, "OK");
    }
}
