package com.pridalio.comico.th.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Process;

import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import com.pridalio.comico.th.core.Constant;

import java.io.File;
import java.util.List;

public class PlatformUtils {

    /**
     * Checks whether Google Play services are available
     */
    public static boolean isGoogleServiceAvailable(Context context) {
        // Any status other than SUCCESS counts as unavailable, including statuses where an update
        // would resolve it.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    /**
     * Checks whether an app with the given package name is installed
     *
     * @return true if installed, false otherwise
     */
    public static boolean isPackageExist(Context context, String packageName) {
        // The intent names only a package, so results come from activities in that package. At
        // least one match counts as installed.
        List<ResolveInfo> packageInfoList = context.getPackageManager().queryIntentActivities(new Intent().setPackage(packageName)
                , 32);
        return (packageInfoList != null && packageInfoList.size() >= 1);
    }

    /**
     * Checks whether the Huawei app market is installed
     */
    public static boolean isHuaweiMarketInstalled(Context context) {
        return isPackageExist(context, "com.huawei.appmarket");
    }

    @Nullable
    public static String getProcessName(@Nullable Context context) {
        // Returns null when there is no context, no activity manager, or no running entry matches
        // this process's pid.
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        if (manager != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo processInfo : processes) {
                // Entries are matched by pid, so this finds the name of the process this code runs
                // in.
                if (processInfo.pid == Process.myPid()) {
                    return processInfo.processName;
                }
            }
        }
        return null;
    }

    /** The app's external cache folder where one is mounted, else its internal cache folder. */
    public static File getCacheDirIntelligently() {
        File dir = Constant.context.getExternalCacheDir();
        return dir != null ? dir : Constant.context.getCacheDir();
    }
}
