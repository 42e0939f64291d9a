/*
 * Shows the user's coin, event-coin and ticket balances above the purchase options. init inflates
 * three PurchaseTextView rows and sets the icons of the first two. displayUserInfo then fills the
 * coin rows from the static Constant and BaseVO state, and updateUserPurchaseInfo fills the ticket
 * row from a GiftTitleInfoVO.
 */
package com.pridalio.comico.th.purchase.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.data.GiftTitleInfoVO;
import com.pridalio.comico.th.enums.EnumGiftTitleInfoType;

public class PurchaseUserInfoView extends LinearLayout {

    /*
     * layout
     */
    @BindView(R.id.view_purchase_coin) PurchaseTextView mCoin;
    @BindView(R.id.view_purchase_reward_coin) PurchaseTextView mRewardCoin;
    @BindView(R.id.view_purchase_ticket) PurchaseTextView mTicket;

    private Context mContext;
    private View mView;

    public PurchaseUserInfoView(Context context) {
        super(context);
        init(context);
    }

    public PurchaseUserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PurchaseUserInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    private void init(Context context) {
        mContext = context;
        mView = inflate(context, R.layout.view_purchase_user_info, this);
        ButterKnife.bind(mView);
        // The ticket row gets no icon here; its icon depends on the gift data and is set in
        // updateUserPurchaseInfo.
        mCoin.setIcon(R.drawable.coin_icon_s);
        mRewardCoin.setIcon(R.drawable.reward_coin_small);
    }

    public void displayUserInfo(boolean isRewardCoin, int rent_coin) {
        // With no user state the method does nothing, so every row keeps its current text and
        // visibility.
        if (BaseVO.mUserStateVO != null) {
            mCoin.setData(mContext.getString(R.string.value_number, Constant.currentCoin));
            mCoin.setVisibility(View.VISIBLE);

            if (isRewardCoin) {
                // 이벤트 코인
                if(BaseVO.mUserStateVO.getEventCoinConsume() != null) {
                    mRewardCoin.setData(mContext.getString(R.string.value_number, Constant.currentEventCoin));
                } else {
                    mRewardCoin.setData(mContext.getString(R.string.value_number, 0));
                }
                // 대여 코인이 있고 보유한 이벤트 코인이 있을 때 출력
                if(rent_coin > 0 && Constant.currentEventCoin > 0) {
                    mRewardCoin.setVisibility(View.VISIBLE);
                } else {
                    mRewardCoin.setVisibility(View.INVISIBLE);
                }
            } else {
                mRewardCoin.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * A null giftTitleData leaves the ticket row as it was.
     */
    public void updateUserPurchaseInfo(GiftTitleInfoVO giftTitleData, boolean isTicket) {
        if (giftTitleData != null) {
            if (isTicket) {
                // FREE_CHARGE titles always show the pass icon; for other types, remaining time
                // above 0 shows the pass icon, and 0 or less shows the rental icon.
                if(giftTitleData.getType().equals(EnumGiftTitleInfoType.FREE_CHARGE)) {
                    mTicket.setIcon(R.drawable.gift_tiket_icon_pass);
                } else {
                    if(giftTitleData.getRemainTime() > 0) {
                        mTicket.setIcon(R.drawable.gift_tiket_icon_pass);
                    } else {
                        mTicket.setIcon(R.drawable.ico_rental);
                    }
                }
                // A total of 2 shows "x 2".
                mTicket.setData("x " + giftTitleData.getTotalTicket());
                mTicket.setVisibility(View.VISIBLE);
            } else {
                mTicket.setVisibility(View.INVISIBLE);
            }
        }

    }
}
