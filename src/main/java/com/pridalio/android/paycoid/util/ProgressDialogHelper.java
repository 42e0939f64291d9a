/*
 * Shows and hides one app-wide, non-cancelable loading dialog held in static fields, with a flag
 * that makes repeated show calls do nothing until hide is called.
 */
package com.pridalio.android.paycoid.util;

import android.app.Activity;
import android.app.ProgressDialog;

import com.pridalio.android.paycoid.R;
import com.pridalio.android.paycoid.log.Logger;

/**
 * ProgressDialogHelper class.
 * 
 */
public class ProgressDialogHelper {
    private static final String TAG           = ProgressDialogHelper.class.getSimpleName();

    private static ProgressDialog mProgressDialog;
    private static boolean isRequested        = false;

    /**
     * Show Processing message.
     *
     * @param activity  Activity
     */
    public static void showProcessingDialog(Activity activity) {
        try {
            // Shows nothing for a null activity, one without a window, or while a dialog is
            // already requested; the flag is set only after show succeeds and is reset if any step
            // throws.
            if (activity != null && activity.getWindow() != null && isRequested == false) {
                mProgressDialog = new ProgressDialog(activity);
                mProgressDialog.setMessage(activity.getResources()
                    .getString(R.string.com_pridalio_android_paycoid_loading_msg));
                mProgressDialog.setIndeterminate(false);
                mProgressDialog.setCancelable(false);
                mProgressDialog.show();
                isRequested = true;
            }
        } catch (Exception e) {
            isRequested = false;
            Logger.e(TAG, e.getMessage());
        }
    }

    /**
     * Hide Processing message.
     *
     */
    public static void hideProcessingDialog() {
        // The flag is cleared first, so the next show call works even if dismissing fails; the
        // reference is cleared only when the dialog was actually showing.
        isRequested = false;
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                    mProgressDialog = null;
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }
    }

}
