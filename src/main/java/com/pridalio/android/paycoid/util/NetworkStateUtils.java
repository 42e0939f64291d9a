/*
 * Checks whether the device has a connected active network, and shows a network-unavailable alert,
 * either with one confirm button or with cancel and retry buttons that report the choice to a
 * RetryListener. Both alerts share one static flag, so a request is ignored while another alert is
 * up. No alert is shown for a null context or a finishing activity.
 */
package com.pridalio.android.paycoid.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.pridalio.android.paycoid.R;
import com.pridalio.android.paycoid.log.Logger;
import com.pridalio.android.paycoid.widget.PaycoIdAlertDialogBuilder;

public class NetworkStateUtils {
    private static final String TAG = NetworkStateUtils.class.getSimpleName();
    /**
     * Shared by both dialogs, so at most one network dialog is shown at a time. It is reset by a
     * button press, or when the plain network dialog's window goes away.
     */
    static boolean shown = false;
    
    /**
     * Receives true when retry was pressed and false when cancel was pressed.
     */
    static public interface RetryListener {
        public void onResult(boolean isRetry);
    }
    
    /**
     * Returns true only when an active network exists and reports itself connected; any exception,
     * such as a null connectivity service, yields false.
     */
    public static boolean isDataConnected(Context context) {
        boolean bResult = false;
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info != null) {
                bResult = manager.getActiveNetworkInfo().isConnected();
            }
        }
        catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }

        return bResult;
    }

    /**
     * Does nothing when an alert is already up, the context is null, or the activity is finishing;
     * otherwise the flag is set before the dialog is built.
     */
    public static void showMsgNetworkAvailable(final Context context) {
        if (shown || context == null) return;

        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) return;
        }
        
        shown = true;
        
        // Not cancelable, so only the button closes the dialog; shown is also cleared if the
        // window is removed with its activity.
        AlertDialog dialog = new PaycoIdAlertDialogBuilder(context)
            .setMessage(R.string.com_pridalio_android_paycoid_network_state_not_available)
            .setCancelable(false)
            .setPositiveButton(R.string.com_pridalio_android_paycoid_confirm, new OnClickListener() {
                public void onClick(DialogInterface dialog, int which)
                {
                    shown = false;
                    
                    if (context instanceof Activity) {
                        if (((Activity) context).isFinishing()) return;
                    }
                }
            })
            .show();
        dialog.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            public void onViewAttachedToWindow(View v) {
            }

            public void onViewDetachedFromWindow(View v) {
                shown = false;
            }
        });
    }
    
    /**
     * Same guards as the plain alert; after a button press the flag is cleared, and the listener
     * is called only if the activity is not finishing.
     */
    private static void showRetry(final Context context, final RetryListener retryListener) {
        if (shown || context == null) return;

        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) return;
        }

        shown = true;

        // The flag is cleared only in the two button handlers below.
        AlertDialog.Builder dialogBuilder = new PaycoIdAlertDialogBuilder(context)
            .setMessage(R.string.com_pridalio_android_paycoid_network_state_not_available)
            .setNegativeButton(R.string.com_pridalio_android_paycoid_cancel, new OnClickListener() {
                public void onClick(DialogInterface dialog, int which)
                {
                    shown = false;
                    if (context instanceof Activity) {
                        if (((Activity) context).isFinishing()) return;
                    }
                    
                    // retryListener must be non-null by the time a button is pressed.
                    retryListener.onResult(false);
                }
            })
            .setPositiveButton(R.string.com_pridalio_android_paycoid_retry, new OnClickListener() {
                public void onClick(DialogInterface dialog, int which)
                {
                    shown = false;
                    if (context instanceof Activity) {
                        if (((Activity) context).isFinishing()) return;
                    }
                    
                    retryListener.onResult(true);
                }
            });

        AlertDialog dialog = dialogBuilder.create();
        dialog.show();
    }
}
