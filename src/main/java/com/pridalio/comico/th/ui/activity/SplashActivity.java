/*
 * Startup screen that prepares app-wide state before anything else runs. onCreate initialises the
 * cache, marks the network screen type, starts the analytics and attribution sessions, and records
 * the device size class. It then seeds the review counters on first launch, runs a one-time
 * migration of the stored access token, and registers for connection changes. Each onResume
 * records the process id, restores the browser cookie and registers for push messages.
 */
package com.pridalio.comico.th.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.igaworks.IgawCommon;
import com.nhn.npush.NPushMessaging;
import com.pridalio.android.analytics.GameAnalytics;
import com.pridalio.comico.th.GCMPushConstant;
import com.pridalio.comico.th.database.dao.ItemDAO;
import com.pridalio.comico.th.manager.CacheManager;
import com.pridalio.comico.th.manager.NetworkManager;
import com.pridalio.comico.th.manager.PreferenceManager;
import com.pridalio.comico.th.manager.RequestManager;
import com.pridalio.comico.th.ui.common.activity.BaseActionBarActivity;
import com.pridalio.comico.th.ui.common.activity.Pages;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.DebugLog;
import com.tune.Tune;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class SplashActivity extends BaseActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CacheManager.initialize(this);
        // Marks the current screen type as SPLASH for NetworkManager.
        NetworkManager.sCurrentScreenType = NetworkManager.OptimisedScreenType.SPLASH;
        IgawCommon.startApplication(this);
        DebugLog.d("Analytics traceStartSpeed APP_LOADING, return=" + GameAnalytics.traceStartSpeed("APP_LOADING"));
        Tune.getInstance().setReferralSources(this);
        Tune.getInstance().measureSession();
        DebugLog.d("TUNE.measure");

        PreferenceManager.PreferenceObject deviceInfo = PreferenceManager.instance.pref("device.dat");
        Configuration configuration = getApplicationContext().getResources().getConfiguration();
        // Classifies the device by its smallest width in dp. For example, 360 gives "phone", 600
        // gives "tablet7" and 800 gives "tablet10".
        if (configuration.smallestScreenWidthDp < 600) {
            deviceInfo.setString("tablet", "phone").save();
        } else if (configuration.smallestScreenWidthDp < 720) {
            deviceInfo.setString("tablet", "tablet7").save();
        } else {
            deviceInfo.setString("tablet", "tablet10").save();
        }

        PreferenceManager.PreferenceObject reviewPref = PreferenceManager.instance.pref("review.dat");
        // The default of true makes the first launch reset initComplete and countView. The flag is
        // then stored as false, so later launches skip this block.
        if (reviewPref.getBoolean("initReview", true)) {
            reviewPref.setBoolean("initReview", false).save();
            reviewPref.setBoolean("initComplete", false).save();
            reviewPref.setInt("countView", 0).save();
        }

        PreferenceManager.PreferenceObject loginInfo = PreferenceManager.instance.pref("login.dat");
        boolean isV2 = loginInfo.getBoolean("v2Applied");
        // Runs only while v2Applied is not set to true. It requests the full title list, clears
        // the request cache and URL-decodes the stored token, for example "a%2Bb" to "a+b".
        if (!isV2) {
            RequestManager.instance.requestAllTitleList(true);
            RequestManager.instance.clearCache();
            String sToken = Utils.getAccessToken();
            if (sToken != null && sToken.length() > 0) {
                try {
                    String sDecodeStr = URLDecoder.decode(sToken, "utf-8");
                    Utils.setsAccessToken(sDecodeStr);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }

        // Set after the block on every launch, so the token is decoded at most once and an already
        // decoded token is not decoded again.
        PreferenceManager.instance.pref("login.dat").setBoolean("v2Applied", true).save();
        NetworkManager.addConnectionStatusChangedListener(getSequenceHandler());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        this.isCheckUpdate = true;
        // 자신의 pid 보관
        Utils.setLastProcessId(android.os.Process.myPid());
        super.onResume();
        initView();
        this.registerPushNotification();
    }

    private void registerPushNotification() {
        // The manifest check result is only logged. Registration goes ahead whatever the error
        // code.
        final int nErrorCode = NPushMessaging.checkManifest(getApplicationContext(), 17);
        NPushMessaging.register(getApplicationContext(), GCMPushConstant.GCM_PROJECT_NUMBER, 17);
        DebugLog.v("COMICO_PUSH", " toast push register check error : " + nErrorCode);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Restores the saved bcookie into Utils, then reads it back. If the result is empty, it falls
     * back to the value ItemDAO.getBcookei returns for "_key".
     */
    private void initView() {
        PreferenceManager.PreferenceObject pref = PreferenceManager.instance.pref("setting.dat");
        String cookieInfo = pref.getString("bcookie");
        Utils.setCookie(cookieInfo);
        cookieInfo = Utils.getCookie();
        if (TextUtils.isEmpty(cookieInfo)) {
            Utils.setCookie(ItemDAO.getBcookei(getApplicationContext(), "_key"));
        }
    }
    @Override
    public Pages getCurrentMenu() {
        return Pages.Splash;
    }
}
