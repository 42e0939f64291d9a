/*
 * Offers up to three ways to unlock content, coin purchase, coin rental and point rental, each
 * labelled with its price and, for rentals, a period. onCreate reads prices, periods in hours and
 * a content type from the arguments and turns each period into display text; onCreateDialog then
 * fills and wires the buttons and hides the coin options whose price is zero. A click closes the
 * dialog and forwards the choice to the hosting activity if it implements PurchaseActivity.
 */
package com.pridalio.comico.th.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pridalio.comico.th.R;

public class PurchaseDialog extends DialogFragment implements View.OnClickListener {
    private static final String TAG = PurchaseDialog.class.getSimpleName();
    public static final String FRAGMENT_TAG = PurchaseDialog.class.getSimpleName();

    /**
     * Argument keys read in onCreate; a key that is absent reads as 0.
     */
    public static final String VALUE_CONTENT_TYPE = "purchase_content_type";
    public static final String VALUE_PURCHASE_COIN = "value_purchase_coin";
    public static final String VALUE_RENT_COIN = "value_rent_coin";
    public static final String VALUE_RENT_POINT = "value_rent_point";
    public static final String VALUE_RENT_COIN_PERIOD = "value_rent_coin_period";
    public static final String VALUE_RENT_POINT_PERIOD = "value_rent_point_period";

    /**
     * Prices from the arguments; 0 hides the coin purchase or coin rent button, while a 0 point
     * price is still shown.
     */
    private int mCoinPurchaseValue;
    private int mCoinRentValue;
    private int mPointRentValue;

    /**
     * Display text for the rental periods, built in onCreate; both stay null when no arguments
     * were given.
     */
    private String mCoinRentPeriod;
    private String mPointRentPeriod;

    @Override
    public void onClick(View v) {

        // Each option dismisses first, then calls back the host; with a host that does not
        // implement PurchaseActivity the click only closes the dialog.
        switch (v.getId()) {
            case R.id.purchase_coin:
                dismiss();
                Activity ca = getActivity();

                if (ca instanceof PurchaseActivity) {
                    ((PurchaseActivity) ca).onPurchaseCoin();
                }
                break;

            case R.id.rent_coin :
                dismiss();
                Activity ca2 = getActivity();

                if (ca2 instanceof PurchaseActivity) {
                    ((PurchaseActivity) ca2).onRentCoin();
                }
                break;

            // This button is labelled in onCreateDialog with the point rental price and period.
            case R.id.purchase_point:
                dismiss();

                Activity ca3 = getActivity();

                if (ca3 instanceof PurchaseActivity) {
                    ((PurchaseActivity) ca3).onPurchasePoint();
                }

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NORMAL, R.style.comicoDialog);
        Bundle bundle = getArguments();

        // Without arguments every price stays 0 and both period texts stay null.
        if (bundle != null) {

            Resources r = getResources();
            String day = "";
            String hour = r.getString(R.string.period_hour);

            // contentType only picks the default periods below: 1 and 2 have their own, and any
            // other value, a missing key included, takes the default case.
            int contentType = bundle.getInt(VALUE_CONTENT_TYPE, 0);

            mCoinPurchaseValue = bundle.getInt(VALUE_PURCHASE_COIN, 0);
            mCoinRentValue = bundle.getInt(VALUE_RENT_COIN, 0);
            mPointRentValue = bundle.getInt(VALUE_RENT_POINT, 0);
            // Periods arrive in hours, as the split by 24 below shows; 0 means none was set.
            int coinPeriod = bundle.getInt(VALUE_RENT_COIN_PERIOD, 0);
            int pointPeriod = bundle.getInt(VALUE_RENT_POINT_PERIOD, 0);

            // 작품 사용 기간이 지정되어 있지 않을 경우에는(0) 기본값으로 사용

            if (coinPeriod == 0) {
                // 코인 대여
                switch (contentType) {

                    // Coin rental defaults: 1 for type 1, 5 for type 2 and 7 otherwise, each
                    // followed by the day suffix.
                    case 1 :
                        mCoinRentPeriod =  new String(Integer.toString(1) + day ); // day
                        break;

                    case 2 :
                        mCoinRentPeriod =  new String( Integer.toString(5) + day ); // day
                        break;

                    default :
                        mCoinRentPeriod =  new String( Integer.toString(7) + day ); // day
                        break;
                }
            } else {
                // 시간 단위 기간을 일과 시간으로 나눔
                int dayCount =  coinPeriod / 24;
                // Example: 50 hours gives dayCount 2 and hourCount 2, so the text is 2 and the day
                // suffix, then a space, 2 and the hour suffix; 48 gives only the day part, and 5
                // gives 0 days plus 5 hours.
                int hourCount =  coinPeriod % 24;

                mCoinRentPeriod = new String(Integer.toString(dayCount) + day );

                if( hourCount > 0 )
                    mCoinRentPeriod += new String(" " + Integer.toString(hourCount) + hour );
            }

            if (pointPeriod == 0 ) {
                // 포인트 대여
                switch ( contentType ) {

                    // Point rental defaults: 1 for type 1 and 3 for every other type.
                    case 1 :
                        mPointRentPeriod =  new String( Integer.toString(1) + day );    // day
                        break;

                    case 2 :
                        mPointRentPeriod =  new String( Integer.toString(3) + day );    // day
                        break;

                    default :
                        mPointRentPeriod =  new String( Integer.toString(3) + day );    // day
                        break;
                }
            } else {
                // 시간 단위 기간을 일과 시간으로 나눔
                int dayCount =  pointPeriod / 24;
                // Same split as the coin period: 30 hours gives 1 day and 6 hours.
                int hourCount =  pointPeriod % 24;

                mPointRentPeriod = new String(Integer.toString(dayCount) + day );

                if( hourCount > 0 )
                    mPointRentPeriod += new String(" " + Integer.toString(hourCount) + hour );
            }
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setTitle(R.string.purchase_method);
        dialog.setContentView(R.layout.package_purchase_dialog);
        // Each option is filled only if the layout has its view; the price, and for rentals the
        // period text, are passed as format arguments to the string resources.
        TextView purchaseCoin = (TextView) dialog.findViewById(R.id.purchase_coin);

        if(purchaseCoin != null) {
            purchaseCoin.setOnClickListener(this);
            purchaseCoin.setText( getResources().getString(R.string.package_purchase_coin, mCoinPurchaseValue) );
        }

        TextView COIN_rentPackage = (TextView) dialog.findViewById(R.id.rent_coin);

        if(COIN_rentPackage != null) {
            COIN_rentPackage.setOnClickListener(this);
            COIN_rentPackage.setText( getResources().getString(R.string.package_rent_coin, mCoinRentValue, mCoinRentPeriod));
        }

        TextView POINT_rentPackage = (TextView) dialog.findViewById(R.id.purchase_point);

        if(POINT_rentPackage != null) {
            POINT_rentPackage.setOnClickListener(this);
            POINT_rentPackage.setText( getResources().getString(R.string.package_purchase_point, mPointRentValue, mPointRentPeriod));
        }


        Resources r = getResources();
        int dividerColor = r.getColor(R.color.comico_red);
        // Platform title divider looked up by name and recolored only where it exists.
        int dividerId = r.getIdentifier("titleDivider", "id", "android");
        View divider = dialog.findViewById(dividerId);

        if (divider != null) {
            divider.setBackgroundColor(dividerColor);
        }

        // 코인 구매 버튼 미 표시 처리
        if(mCoinPurchaseValue == 0 ) {
            // Hidden after being filled, so the click listener stays set but the option cannot be
            // reached.
            dialog.findViewById(R.id.purchase_coin).setVisibility(View.GONE);
        }

        // 코인을 이용한 대여가 불가능한 경우
        if(mCoinRentValue == 0) {
            // Coin rent and the divider after it are hidden together, so no stray divider is left
            // between the remaining options.
            dialog.findViewById(R.id.rent_coin).setVisibility(View.GONE);
            dialog.findViewById(R.id.purchase_divider_2).setVisibility(View.GONE);
        }

        return dialog;
    }

    /**
     * Callbacks the hosting activity implements to act on the chosen option; each click calls at
     * most one, after the dialog has dismissed itself.
     */
    public static interface PurchaseActivity {

        void onPurchaseCoin();

        void onRentCoin();  // COIN_rentPackage 일 경우

        void onPurchasePoint();
    }


}
