/*
 * Reads the installed package's version name and code through one shared lookup, which turns a
 * missing package into null, so both getters return "" or 0 instead of throwing.
 */
package com.pridalio.comico.th.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed version of the app; an unreadable package gives "" and 0.
 */
public class SystemUtil {

    public static String getCurrentVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // A package that declares no versionName also gives "".
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getCurrentVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
