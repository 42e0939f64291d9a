/*
 * Toast-like dialog that shows one line of text and closes itself three seconds after being shown,
 * or sooner on an outside tap. The text, the dismiss listener and the background choice must be
 * set through the setters before show, because onCreateView and onCreateDialog read them while
 * building the dialog. Both show overloads below schedule the timed dismissal. Every dismissal,
 * whether timed or by touch, passes through onDismiss, which notifies the listener.
 */
package com.pridalio.comico.th.widget.purchase;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridalio.comico.th.R;

import javax.annotation.Nullable;

public class CustomToastDialog extends DialogFragment {


    public interface DismissSettingAutoPurchaseNotificationListener {
        void onDismissDialog();
    }

    /**
     * Milliseconds between the show call and the automatic dismissal.
     */
    private final int DELAY_TIME_TO_DISMISS = 3_000;

    @BindView(R.id.dialog_setting_auto_purchase_notification_text)
    TextView viewNotificationText;

    private String notificationText;
    private DismissSettingAutoPurchaseNotificationListener listener;
    private boolean isTransparentBackground;

    public CustomToastDialog() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_setting_auto_purchase_notification, container, false);
        ButterKnife.bind(this, view);
        viewNotificationText.setText(notificationText);

        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The theme is chosen once, at dialog creation, so calling setTransparentBackground after
        // that has no effect on the dialog already built.
        int style = isTransparentBackground ? R.style.TransparentDialogFragment : R.style.SwipeNotificationDialog;
        Dialog dialog = new Dialog(getContext(), style);
        Window window = dialog.getWindow();
        if (window != null) {
            // WRAP_CONTENT keeps the window sized to its content instead of covering the screen.
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // The delay starts when show is called rather than when the dialog appears, since the
        // fragment transaction commits later.
        dismissAfterShow();
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        int result = super.show(transaction, tag);
        dismissAfterShow();
        return result;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs both for the timed dismissal and for outside-tap cancellation, so the listener
        // hears about either one.
        super.onDismiss(dialog);

        if (listener != null) {
            listener.onDismissDialog();
        }
    }

    private void dismissAfterShow() {
        // new Handler() binds to the calling thread's looper, so show must be called on a thread
        // that has one, normally the main thread. The task checks the dialog first because a tap
        // may already have closed it, in which case the task does nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Dialog dialog = getDialog();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }, DELAY_TIME_TO_DISMISS);
    }

    public void setNotificationText(String notificationText) {
        this.notificationText = notificationText;
    }

    public void setListener(DismissSettingAutoPurchaseNotificationListener listener) {
        this.listener = listener;
    }

    public void setTransparentBackground(boolean transparentBackground) {
        isTransparentBackground = transparentBackground;
    }
}
