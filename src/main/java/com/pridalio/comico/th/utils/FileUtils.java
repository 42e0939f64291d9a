/*
 * Each helper passes its arguments on unchanged and adds the application instance as the last
 * argument of the coupon library's method. The write helper also forwards the caller's own
 * context.
 */
package com.pridalio.comico.th.utils;

import android.content.Context;

import com.pridalio.comico.th.ComicoApplication;

/**
 * The older code's file helpers; they keep the files where com.melralin.coupon.models.FileUtils
 * does, for this application.
 */
public class FileUtils {

    public static boolean writeStringToExternalStorage(Context context, String path, String fileName, String data, boolean withoutSDKBehavior) {
        return com.melralin.coupon.models.FileUtils.writeStringToExternalStorage(context, path, fileName, data, withoutSDKBehavior, ComicoApplication.getInstance());
    }

    public static String readFileFromExternalStorage(String path, String fileName, boolean withoutSDKBehavior) {
        return com.melralin.coupon.models.FileUtils.readFileFromExternalStorage(path, fileName, withoutSDKBehavior, ComicoApplication.getInstance());
    }
}
