/*
 * Lays out the purchase choices of a pop-up (rent, buy with coins, use a ticket or pass, and an
 * event-coin reward row) in one compound LinearLayout. Each constructor runs init, which inflates
 * the layout into this view and binds the annotated fields through the generated
 * PurchaseOptionsView_ViewBinding. After that, a caller fills the texts with the set* methods,
 * shows or hides sections with the display* methods, and reaches the inner views through the
 * getters, for example to attach click handlers.
 */
package com.pridalio.comico.th.purchase.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.purchase.presenter.PurchaseUtil;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;

public class PurchaseOptionsView extends LinearLayout {

    /*
     * layout
     */
    @BindView(R.id.view_purchase_option_rent) LinearLayout mRentContainer;
    @BindView(R.id.view_purchase_option_buy) LinearLayout mBuyContainer;
    @BindView(R.id.view_purchase_option_ticket) LinearLayout mTicketContainer;
    @BindView(R.id.use_pass_after_watch_video_finish) LinearLayout mPassContainer;
    @BindView(R.id.purchase_option_event_coin_layout) LinearLayout mEventCoinLayout;

    /*
    rent
     */
    @BindView(R.id.purchase_option_rent) SilapakonTextView mRent;

    /*
    ticket
     */
    @BindView(R.id.purchase_option_ticket) SilapakonTextView mTicket;
    @BindView(R.id.purchase_option_ticket_or_rental) ImageView mTicketOrPass;
    @BindView(R.id.use_pass_after_watch_video_finish_img) ImageView mPassImage;
    /*
    purchase
     */
    @BindView(R.id.purchase_option_coin) SilapakonTextView mPurchase;
    @BindView(R.id.purchase_option_event_coin) TextView mRewardCoin;

    private Context mContext;
    private View mView;

    public PurchaseOptionsView(Context context) {
        super(context);
        init(context);
    }

    public PurchaseOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PurchaseOptionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // View.inflate with a non-null root attaches the layout to this view and returns the root,
        // so mView is this view itself.
        mView = inflate(context, R.layout.view_purchase_options, this);
        // Binding must follow the inflate, because the binding looks up the ids in the inflated
        // children; before this call every bound field is null.
        ButterKnife.bind(mView);
    }

    public void setPurchaseCoin(int coin) {
        // Exactly 1 picks the singular string and any other count, 0 included, picks the plural
        // one; for example coin 5 formats the plural string with 5.
        mPurchase.setText(mContext.getResources().getString(coin == 1 ? R.string.pop_up_purchase_buy_coin_one : R.string.pop_up_purchase_buy_coin_other, coin));
    }

    public void setRentCoin(int coin, int type, int charge_type) {
        // The rent period text comes from PurchaseUtil using type and charge_type and fills the
        // format's second argument after the coin count.
        mRent.setText(mContext.getString(coin == 1 ? R.string.pop_up_purchase_rent_coin_one : R.string.pop_up_purchase_rent_coin, coin, PurchaseUtil.getPeriodOfRent(mContext, type, charge_type)));
    }

    public void setTicket(int period, int charge_type) {
        mTicket.setText(mContext.getString(R.string.pop_up_purchase_use_ticket, PurchaseUtil.getPeriodOfTicket(mContext, period, charge_type)));
    }

    public void setRewardCoin(int value) {
        // Uses the same singular and plural coin strings as setPurchaseCoin, so a reward of 1
        // reads like a purchase price of 1.
        mRewardCoin.setText(mContext.getResources().getString(value == 1 ? R.string.pop_up_purchase_buy_coin_one : R.string.pop_up_purchase_buy_coin_other, value));
    }

    /**
     * True shows the pass icon and false the rental icon, the same pair that PurchaseUserInfoView
     * chooses between for its ticket row.
     */
    public void displayTicketOrRental(boolean type) {
        if(type){
            mTicketOrPass.setImageResource(R.drawable.gift_tiket_icon_pass);
        } else {
            mTicketOrPass.setImageResource(R.drawable.ico_rental);
        }

    }

    /**
     * GONE, unlike INVISIBLE, also removes the space the ticket row would take, so the remaining
     * options close up.
     */
    public void displayTicket(boolean type) {
        if (type) {
            mTicketContainer.setVisibility(View.VISIBLE);
        } else {
            mTicketContainer.setVisibility(View.GONE);
        }
    }

    public void displayPass(boolean type){
        if (type) {
            mPassContainer.setVisibility(View.VISIBLE);
        } else {
            mPassContainer.setVisibility(View.GONE);
        }
    }

    public SilapakonTextView getPurchase() {
        return mPurchase;
    }

    public SilapakonTextView getRent() {
        return mRent;
    }

    public SilapakonTextView getTicket() {
        return mTicket;
    }

    public LinearLayout getEventCoinLayout() {
        return mEventCoinLayout;
    }

    public void displayEventCoinLayout(boolean isEvent) {
        if (isEvent) {
            // 이벤트 코인 적립 view
            mEventCoinLayout.setVisibility(View.VISIBLE);
        } else {
            mEventCoinLayout.setVisibility(View.GONE);
        }
    }

    public LinearLayout getBuyContainer() {
        return mBuyContainer;
    }

    public LinearLayout getRentContainer() {
        return mRentContainer;
    }

    public LinearLayout getTicketContainer() {
        return mTicketContainer;
    }

    public LinearLayout getPassContainer(){ return mPassContainer;}

    public ImageView getPassImage(){
        return mPassImage;
    }
}
