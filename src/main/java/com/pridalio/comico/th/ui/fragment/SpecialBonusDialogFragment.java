/*
 * Shows a dialog with the number of coins granted. newInstance stores the coin and event-coin
 * counts in the arguments, onCreate copies them into fields, and onCreateView builds a title-less
 * view on a transparent window. The label depends on the event-coin count and the amount shown
 * depends on the coin count; the close text dismisses the dialog.
 */
package com.pridalio.comico.th.ui.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.pridalio.comico.th.R;

//CHECKSTYLE:OFF
public class SpecialBonusDialogFragment extends DialogFragment {
    /**
     * Bundle keys; only the first two are written or read in this class.
     */
    private static final String KEY_NUMBERS_OF_COIN = "numbersOfCoin";
    private static final String KEY_EVENT_COIN = "eventCoin";
    private static final String KEY_EXPIRE_DATE = "expireDate";
    private static final String KEY_ADS_BONUS = "adsBonus";

    private View mView;
    private TextView mClose, mNumbersOfCoin, mValue;
    private int mSpecialCoin, mEventCoin;

    /**
     * The framework needs a public no-argument constructor to recreate the dialog; values come in
     * through the arguments.
     */
    public SpecialBonusDialogFragment() {
    }

    public static SpecialBonusDialogFragment newInstance(int numbersOfCoin, int eventCoin) {
        SpecialBonusDialogFragment fragment = new SpecialBonusDialogFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_NUMBERS_OF_COIN, numbersOfCoin);
        args.putInt(KEY_EVENT_COIN, eventCoin);
        fragment.setArguments(args);
        return fragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initArguments();
    }

    /**
     * Without arguments both counts stay 0, so the dialog shows the label "Coin" and the value "
     * x0".
     */
    private void initArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mSpecialCoin = bundle.getInt(KEY_NUMBERS_OF_COIN);
            mEventCoin = bundle.getInt(KEY_EVENT_COIN);
        }
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature is requested before the content view is attached, as Window
        // requires.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        mView = inflater.inflate(R.layout.dialog_special_bonus, null);
        mClose = (TextView) mView.findViewById(R.id.dialog_special_bonus_close);
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isAdded check skips dismiss when the fragment is no longer attached.
                if (isAdded()) dismiss();
            }
        });

        mNumbersOfCoin = (TextView) mView.findViewById(R.id.dialog_special_bonus_info);
        // Any positive event count switches the label: 3 gives "Reward Coin", while 0 or a
        // negative value gives "Coin".
        mNumbersOfCoin.setText(mEventCoin > 0 ? "Reward Coin" : "Coin");

        mValue = (TextView) mView.findViewById(R.id.dialog_special_bonus_value);
        // A coin count of 50 is shown as " x50".
        mValue.setText(" x" + mSpecialCoin);

        return mView;
    }

    /**
     * onCreate reads the arguments into these same fields, so a value set before onCreate is
     * overwritten when arguments exist, and one set after onCreateView does not change the text
     * already shown.
     */
    public void setCoin(int mSpecialCoin) {
        this.mSpecialCoin = mSpecialCoin;
    }

    public void setEventCoin(int mEventCoin) {
        this.mEventCoin = mEventCoin;
    }
}
//CHECKSTYLE:ON
