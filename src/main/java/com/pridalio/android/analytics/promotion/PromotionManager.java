package com.pridalio.android.analytics.promotion;

import android.content.Context;

import com.pridalio.android.analytics.GameAnalytics;
import com.pridalio.android.analytics.common.utils.Tracer;

/**
 * Stand-in for the campaign (promotion) service, which is not rebuilt: it keeps the campaign
 * listener and the started state, and has no campaigns, so no promotion page is ever offered.
 */
public class PromotionManager {

    private static final String TAG = "PromotionManager";
    private static PromotionManager sInstance;

    private final Context mContext;
    private boolean mStarted;
    private GameAnalytics.CampaignListener mCampaignListener;

    private PromotionManager(Context context) {
        mContext = context;
    }

    public static synchronized void initialize(Context context) {
        if (sInstance == null) {
            sInstance = new PromotionManager(context.getApplicationContext());
        }
    }

    /**
     * Null until initialize has run (Analytics.initializeSdk).
     */
    public static synchronized PromotionManager getInstance() {
        return sInstance;
    }

    public void start() {
        mStarted = true;
        Tracer.debug(TAG, "start: no campaigns");
    }

    public void onDeviceIdCollect() {
        Tracer.debug(TAG, "device id collected");
    }

    public void setCampaignListener(GameAnalytics.CampaignListener listener) {
        mCampaignListener = listener;
    }

    /**
     * Whether a promotion page can be shown: never, as there are no campaigns.
     */
    public boolean isPromotionAvailable() {
        return false;
    }
}
