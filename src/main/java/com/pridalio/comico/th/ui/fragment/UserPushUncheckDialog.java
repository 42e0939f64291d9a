/*
 * Confirmation dialog built through PopupUtil: OK dismisses and then calls the listener's
 * onComplete, while cancel only dismisses. The listener is optional and set through
 * setBaseListener. It is not kept in the arguments, so a re-created instance has none, and OK then
 * only dismisses.
 */
package com.pridalio.comico.th.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.utils.PopupUtil;

public class UserPushUncheckDialog extends DialogFragment {
    private static final String TAG = UserPushUncheckDialog.class.getSimpleName();
    private EventListener.BaseListener baseListener;

    public void setBaseListener(EventListener.BaseListener baseListener) {
        this.baseListener = baseListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return PopupUtil.getDialog(getContext(), R.string.user_toggle_notification, R.string.user_warn_uncheck_notification, R.string.ok_th, R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Dismissal happens before the callback, so the listener runs with the dialog
                // already closing.
                dismiss();
                // With no listener set, OK behaves like cancel.
                if (baseListener != null) {
                    baseListener.onComplete();
                }
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dismiss();
            }
        }, true);
    }
}
