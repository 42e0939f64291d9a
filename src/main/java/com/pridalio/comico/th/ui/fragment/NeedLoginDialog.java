package com.pridalio.comico.th.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.utils.ComicoUtil;

/**
 * Asks a guest to log in before a member-only action (bookmarking, buying a package); "yes" opens the
 * login screen.
 */
public class NeedLoginDialog extends DialogFragment {
    public static final String FRAGMENT_TAG = NeedLoginDialog.class.getSimpleName();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity(), R.style.comicoDialog_Alert)
                .setTitle(R.string.title_need_login)
                .setPositiveButton(R.string.yes, (dialog, which) -> ComicoUtil.startDialogSNSActivity(getActivity()))
                .setNegativeButton(R.string.later, null)
                .create();
    }
}
