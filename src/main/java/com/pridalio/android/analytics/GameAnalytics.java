package com.pridalio.android.analytics;

import android.app.Activity;

import com.pridalio.android.analytics.common.Analytics;
import com.pridalio.android.analytics.common.utils.TimeLapseRecorder;
import com.pridalio.android.analytics.common.utils.Tracer;
import com.pridalio.android.analytics.exception.CampaignException;
import com.pridalio.android.analytics.promotion.PromotionManager;

import java.util.List;

/**
 * The analytics SDK's public entry points: each hands on to Analytics or the promotion manager
 * and returns one of Analytics' result codes.
 */
public class GameAnalytics {

    private static final String TAG = "GameAnalytics";

    public interface CampaignListener {
        void onCampaignVisibilityChanged(String adspaceName, boolean show);

        void onCampaignClick(String adspaceName);

        void onCampaignLoadSuccess(String adspaceName);

        void onCampaignLoadFail(String adspaceName, CampaignException e);

        void onMissionComplete(List<String> missionList);

        void onPromotionVisibilityChanged(boolean show);
    }

    public static void setDebugMode(boolean debug) {
        Analytics.setDebugMode(debug);
    }

    public static boolean getDebugMode() {
        return Analytics.getDebugMode();
    }

    public static int traceInstallationReferrer(String referrer) {
        return Analytics.traceInstallationReferrer(referrer);
    }

    public static int traceInstallationReferrerByAnonymous(String referrer) {
        return Analytics.traceInstallationReferrerByAnonymous(referrer);
    }

    /**
     * Starts the timer of the interval called intervalName.
     */
    public static int traceStartSpeed(String intervalName) {
        if (!Analytics.isInitialized()) {
            return Analytics.E_NOT_INITIALIZED;
        }
        if (intervalName == null || intervalName.length() == 0) {
            return Analytics.E_INVALID_PARAMS;
        }
        TimeLapseRecorder.getIntance().startTimer(intervalName, true);
        return Analytics.S_SUCCESS;
    }

    public static int setCampaignListener(CampaignListener listener) {
        if (!Analytics.isInitialized()) {
            return Analytics.E_NOT_INITIALIZED;
        }
        PromotionManager.getInstance().setCampaignListener(listener);
        return Analytics.S_SUCCESS;
    }

    public static boolean isPromotionAvailable() {
        return Analytics.readyForPromotion() && PromotionManager.getInstance().isPromotionAvailable();
    }

    /**
     * Shows the promotion page when one is available.
     */
    public static int launchPromotionPage(Activity activity) {
        if (activity == null) {
            return Analytics.E_ACTIVITY_EMPTY;
        }
        if (!Analytics.readyForPromotion()) {
            return Analytics.E_NOT_INITIALIZED;
        }
        if (!PromotionManager.getInstance().isPromotionAvailable()) {
            Tracer.debug(TAG, "no promotion page");
            return Analytics.E_CAMPAIGN_NOTEXIST;
        }
        return Analytics.S_SUCCESS;
    }
}
