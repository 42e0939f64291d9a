package com.pridalio.comico.th.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.view.WindowManager;

/**
 * Screen helpers of the older reader: sizes in pixels and the orientation the reader allows. The
 * reader turns with the device only while the rotation setting (Utils.isChapterRotate) is on.
 */
public class ScreenUtils {

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getDisplayWidth(Context context) {
        return com.melralin.common.utils.ScreenUtils.INSTANCE.getDisplayWidth(context);
    }

    public static void setScreenRotation(Activity activity) {
        setScreenRotateEnable(activity, Utils.isChapterRotate());
    }

    public static void setScreenRotateEnable(Activity activity, boolean rotate) {
        activity.setRequestedOrientation(rotate ? ActivityInfo.SCREEN_ORIENTATION_SENSOR
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public static void setScreenPortraitMode(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * The reader keeps the screen on while it is open.
     */
    public static void setDetailScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
