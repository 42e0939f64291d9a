/*
 * Shows toasts in the app typeface. The int overloads turn a string resource into text and pass it
 * to the String overloads, and those pass it on to createToast with the short or long duration.
 */
package com.pridalio.comico.th.utils;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pridalio.comico.th.ComicoApplication;

public abstract class ToastUtil {
    /**
     * Create the toast and show
     */
    private static void createToast(Context context, String message, int toastDuration) {
        // With no context, nothing is shown.
        if (context == null) return;

        Toast toast = Toast.makeText(context, message, toastDuration);
        // The default toast view is assumed to be a LinearLayout whose first child is the
        // TextView. Any exception is swallowed, for example a null view or a different layout, and
        // the toast is still shown in the default font.
        try {
            LinearLayout toastLayout = (LinearLayout) toast.getView();
            TextView toastTV = (TextView) toastLayout.getChildAt(0);
            toastTV.setTypeface(ComicoApplication.typeface);
        } catch(Exception ex) {}
        toast.show();
    }

    /**
     * Show the toast with short duration
     */
    public static void showShort(Context context, int messageRes) {
        // The resource is resolved here, before the string reaches createToast.
        ToastUtil.showShort(context, context.getString(messageRes));
    }

    public static void showShort(Context context, String message) {
        createToast(context, message, Toast.LENGTH_SHORT);
    }

    /**
     * Show the toast with long duration
     */
    public static void showLong(Context context, int messageRes) {
        ToastUtil.showLong(context, context.getString(messageRes));
    }

    public static void showLong(Context context, String message) {
        createToast(context, message, Toast.LENGTH_LONG);
    }
}
