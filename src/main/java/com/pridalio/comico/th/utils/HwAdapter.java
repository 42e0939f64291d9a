package com.pridalio.comico.th.utils;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.melralin.navigation.AdManagement;
import com.pridalio.comico.th.ui.activity.CoinActivity;
import com.pridalio.comico.th.ui.main.admob.HMSAdMangement;

/**
 * Stand-in for the bridge to Huawei Mobile Services (HMS), which no registry here serves: on a
 * Huawei build the ads go through HMSAdMangement (whose HMS adapter shows none), there is no
 * advertising id (OAID), no HMS analytics, and no HMS purchase result to read.
 */
public class HwAdapter {

    public static AdManagement initHuawei(Application application) {
        return new HMSAdMangement(application);
    }

    public static String getAfid(Context context) {
        return "";
    }

    public static void registerHuaweiAnalytic() {
        DebugLog.d("HwAdapter", "no HMS analytics in this build");
    }

    public static void forCoinActivity(CoinActivity activity, Intent data) {
        DebugLog.d("HwAdapter", "no HMS purchase result in this build");
    }
}
