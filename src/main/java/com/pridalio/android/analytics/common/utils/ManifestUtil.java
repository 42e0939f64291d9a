package com.pridalio.android.analytics.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ManifestUtil {

    /**
     * The application's <meta-data> value under name, as text, or null when it is absent.
     */
    public static String getMetaValue(Context context, String name) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (ai.metaData == null || !ai.metaData.containsKey(name)) {
                return null;
            }
            return String.valueOf(ai.metaData.get(name));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
