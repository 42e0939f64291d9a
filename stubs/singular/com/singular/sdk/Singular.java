package com.singular.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Singular attribution SDK (not served here): only the members the app calls, written
 * from its callers. There is no attribution service behind it: init, each event, revenue and token
 * go to android.util.Log under the tag "Singular".
 */
public class Singular {

    private static final String TAG = "Singular";

    public static void init(Context context, SingularConfig singularConfig) {
        Log.d(TAG, "init user=" + singularConfig.customUserId);
    }

    /** args are name/value pairs, e.g. event("Search", "text", "abc", "isEmpty", "false"). */
    public static void event(String name, String... args) {
        StringBuilder line = new StringBuilder(name);
        for (int i = 0; i + 1 < args.length; i += 2) {
            line.append(' ').append(args[i]).append('=').append(args[i + 1]);
        }
        Log.d(TAG, line.toString());
    }

    public static void revenue(String currency, double amount, String productSku, String productName,
                               String productCategory, int productQuantity, double productPrice) {
        customRevenue("__iap__", currency, amount, productSku, productName, productCategory, productQuantity,
                productPrice);
    }

    public static void customRevenue(String eventName, String currency, double amount, String productSku,
                                     String productName, String productCategory, int productQuantity,
                                     double productPrice) {
        event(eventName, "currency", currency, "amount", String.valueOf(amount), "sku", productSku,
                "name", productName, "category", productCategory, "quantity", String.valueOf(productQuantity),
                "price", String.valueOf(productPrice));
    }

    public static void setFCMDeviceToken(String token) {
        Log.d(TAG, "fcm token " + token);
    }
}
