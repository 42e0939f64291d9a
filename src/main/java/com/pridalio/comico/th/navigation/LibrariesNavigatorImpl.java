/*
 * Sets up third-party SDKs at startup: Huawei analytics, Singular attribution and install/open
 * events, and ad management. The deep link that Singular delivers through its link callback is
 * stored in singularDeepLink. It is read with getSingularDeepLink and reset with
 * clearSingularDeepLink, so a caller can take it once and then clear it. getGAID is a static
 * helper that reads the advertising id on a background thread.
 */
package com.pridalio.comico.th.navigation;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.melralin.common.log.AnalyticsLog;
import com.melralin.common.log.AnalyticsLogBody;
import com.melralin.navigation.AdManagement;
import com.melralin.navigation.LibrariesNavigator;
import com.melralin.splash.views.splash.SplashActivity;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.singular.sdk.Singular;
import com.singular.sdk.SingularConfig;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.utils.HwAdapter;
import com.pridalio.comico.th.utils.Utils;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class LibrariesNavigatorImpl implements LibrariesNavigator {

    /**
     * Resolved from Koin the first time getValue is called, not when this object is built.
     */
    private final Lazy<AnalyticsLog> analyticsLog = KoinJavaComponent.inject(AnalyticsLog.class);

    /**
     * Set from the Singular link callback, possibly after registerSingular returns. It stays null
     * until then or after it is cleared.
     */
    private String singularDeepLink = null;

    @Override
    public void registerHuaweiAnalytic() {
        Log.d("LibrariesNavigator", "registerHuaweiAnalytic");
        HwAdapter.registerHuaweiAnalytic();
    }

    @Override
    public void registerSingular(Context context, long userNo) {
        Log.d("LibrariesNavigator", "registerSingular");
        // Start singular SDK
        SingularConfig singularConfig = new SingularConfig(context.getString(R.string.singular_key), context.getString(R.string.singular_secret));
        // A user number of 0 or less is treated as no known user, so no custom user id is sent.
        if (userNo > 0) {
            singularConfig.withCustomUserId(String.valueOf(userNo));
        }
        singularConfig.withFacebookAppId(context.getString(R.string.facebook_app_id));
        singularConfig.withSingularLink(((SplashActivity) context).getIntent(), singularLinkParams -> {
            String deeplink = singularLinkParams.getDeeplink();
            singularLinkParams.getPassthrough();
            singularLinkParams.isDeferred();

            singularDeepLink = deeplink;

            Log.d("singular", "singularDeepLink " + singularDeepLink);

        });
        Singular.init(context, singularConfig);

        // Install_Normal is sent only when the app reports a first install. Open_Normal is sent on
        // every call.
        if (Utils.isFirstInstall(context)) {
            Singular.event("Install_Normal");
            analyticsLog.getValue().logEvent(new AnalyticsLogBody("Install_Normal"));
        }

        Singular.event("Open_Normal");
        analyticsLog.getValue().logEvent(new AnalyticsLogBody("Open_Normal"));
        // A persisted flag makes Open_1st fire once. The flag is set after the event is logged, so
        // every later call skips this block.
        if (!Utils.getTheFirstOpenApp()) {
            Singular.event("Open_1st");
            analyticsLog.getValue().logEvent(new AnalyticsLogBody("Open_1st"));
            Utils.setTheFirstOpenApp(true);
        }
    }

    public static void getGAID(final Context context) {
        // AdvertisingIdClient.getAdvertisingIdInfo blocks and may not be called on the main
        // thread, so the lookup runs on a new thread. The id is only printed and nothing is
        // returned.
        new Thread(() -> {
            try {
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                final String id = adInfo.getId();
                final boolean isLAT = adInfo.isLimitAdTrackingEnabled();
                System.out.println("GAID: " + id);
                System.out.println("Limit Ad Tracking: " + isLAT);
            } catch (Exception e) {
                System.out.println("GAID: ee " + e.getMessage());
            }
        }).start();
    }

    @Override
    public void registerAdManagement(Activity activity) {
        Log.d("LibrariesNavigator", "registerAdManagement");
        // AdManagement is looked up from Koin on each call and initialized with the current
        // activity.
        AdManagement adManagement = KoinJavaComponent.inject(AdManagement.class).getValue();
        adManagement.initialize(activity);
    }

    @Override
    public void setFcmDeviceToken(String token) {
        Singular.setFCMDeviceToken(token);
    }

    @Override
    public String getSingularDeepLink() {
        return singularDeepLink;
    }

    @Override
    public void clearSingularDeepLink() {
        singularDeepLink = null;
    }
}
