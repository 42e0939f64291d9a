/*
 * Shows a title and description in a dialog that only its button can close. newInstance stores the
 * texts in fields and in the argument Bundle, and onCreate reads them back from the Bundle, so a
 * dialog the framework recreates still has them. The click listener is kept only in its field.
 */
package com.pridalio.comico.th.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.pridalio.comico.th.R;

/**
 * Tells that the gacha event is over or out of tickets; its one button hands BUTTON_POSITIVE to
 * the caller's listener and closes the dialog.
 */
public class GachaTimeoutDialog extends DialogFragment {

    /**
     * Set only through newInstance, like GachaCoinDialog's count.
     */
    private String title;
    private String description;
    private DialogInterface.OnClickListener onClickListener;

    public static GachaTimeoutDialog newInstance(String title, String description, DialogInterface.OnClickListener onClickListener) {
        GachaTimeoutDialog dialog = new GachaTimeoutDialog();
        dialog.title = title;
        dialog.description = description;
        dialog.onClickListener = onClickListener;
        // The keys "title" and "description" must match the ones onCreate reads back.
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("description", description);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString("title");
            description = getArguments().getString("description");
        }
        // No window title, and back presses and outside touches do not cancel, so the button is
        // the only way out.
        setStyle(STYLE_NO_TITLE, 0);
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_gacha_timeout, container, false);
        ((TextView) rootView.findViewById(R.id.dialog_gacha_timeout_title)).setText(title);
        ((TextView) rootView.findViewById(R.id.dialog_gacha_timeout_description)).setText(description);
        rootView.findViewById(R.id.dialog_gacha_timeout_ok).setOnClickListener(v -> {
            // A recreated dialog has no listener, so its button then only dismisses.
            if (onClickListener != null) {
                onClickListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
            }
            dismiss();
        });
        return rootView;
    }
}
