package com.pridalio.comico.th.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.utils.TraceEventUtil;

/**
 * dialog hiển thị số đồng xu nhận được trong Gacha
 * dialog showing the number of coins received in Gacha
 */
public class GachaCoinDialog extends DialogFragment {

    /**
     * Held in a field and in the arguments bundle; it is set only through newInstance.
     */
    private int coinNumber;

    /**
     * tạo một đối tượng của GachaCoinDialog
     * create an instance of GachaCoinDialog
     * create an object of GachaCoinDialog
     *
     * @param coinNumber number of coins to show
     * @return đối tượng của GachaCoinDialog
     * object of GachaCoinDialog
     * object of GachaCoinDialog
     */
    public static GachaCoinDialog newInstance(int coinNumber) {
        GachaCoinDialog dialog = new GachaCoinDialog();
        dialog.coinNumber = coinNumber;
        Bundle args = new Bundle();
        args.putInt("coin_number", coinNumber);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            coinNumber = getArguments().getInt("coin_number", coinNumber);
        }
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_gacha_coin, container, false);
        TextView gachaNumberTextView = rootView.findViewById(R.id.view_gacha_coin_info_number);
        // For example, 5 coins shows " x5".
        gachaNumberTextView.setText(String.format(" x%d", coinNumber));
        rootView.findViewById(R.id.dialog_gacha_coin_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons only log a different label and dismiss; nothing is reported to a
                // caller.
                TraceEventUtil.traceEventWithParams("AOS_CLK_HOME", "Gacha screen", "CLOSE");
                dismiss();
            }
        });
        rootView.findViewById(R.id.view_gacha_coin_info_spin_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceEventUtil.traceEventWithParams("AOS_CLK_HOME", "Gacha screen", "Receive");
                dismiss();
            }
        });

        return rootView;
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = Gravity.CENTER;
                // The dim amount takes effect only with FLAG_DIM_BEHIND, added below.
                layoutParams.dimAmount = 0.7f;
                window.setAttributes(layoutParams);
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            // Outside taps and the back key do nothing, so only the two buttons close the dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
        // Window settings are applied before super.onStart shows the dialog.
        super.onStart();
    }
}
