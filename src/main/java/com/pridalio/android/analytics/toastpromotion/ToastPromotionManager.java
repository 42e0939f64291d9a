package com.pridalio.android.analytics.toastpromotion;

import com.pridalio.android.analytics.common.utils.Tracer;

/**
 * Stand-in for the campaign service's basic promotion list, which is not rebuilt: there is no
 * promotion information to fetch.
 */
public class ToastPromotionManager {

    private static final ToastPromotionManager sInstance = new ToastPromotionManager();

    public static ToastPromotionManager getInstance() {
        return sInstance;
    }

    public void getToastPromotionInfo(boolean force) {
        Tracer.debug("ToastPromotionManager", "no promotion information (force=" + force + ")");
    }
}
