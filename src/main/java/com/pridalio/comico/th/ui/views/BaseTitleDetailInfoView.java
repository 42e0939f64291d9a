/*
 * Base layout for title detail headers that toggles two shared indicator views according to a
 * TitleVO. Subclasses must assign viewRewardCoin and viewOutOfContract in init before calling
 * either setter, because each setter throws if its view is still null.
 */
package com.pridalio.comico.th.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.enums.EnumYesNo;

public abstract class BaseTitleDetailInfoView extends RelativeLayout {

    protected ImageView viewRewardCoin;
    protected View viewOutOfContract;

    public BaseTitleDetailInfoView(Context context) {
        super(context);
    }

    public BaseTitleDetailInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTitleDetailInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The coin icon is visible only when the title exists, its eventcoin equals the name of
     * EnumYesNo.Yes, and it is not out of contract. An out-of-contract title therefore hides the
     * icon even when eventcoin matches.
     */
    protected void setRewardCoinView(TitleVO titleVO) {
        if (viewRewardCoin == null) {
            throw new NullPointerException("viewRewardCoin is null");
        }
        final boolean CAN_SHOW = (titleVO != null && EnumYesNo.Yes.getName().equals(titleVO.eventcoin)
                && !titleVO.isOutOfContract());
        if (CAN_SHOW) {
            viewRewardCoin.setVisibility(View.VISIBLE);
        } else {
            viewRewardCoin.setVisibility(View.GONE);
        }
    }

    /**
     * A null title hides the view, the same as a title that is still under contract.
     */
    protected void setOutOfContractView(TitleVO titleVO) {
        if (viewOutOfContract == null) {
            throw new NullPointerException("viewOutOfContract is null");
        }
        if (titleVO != null && titleVO.isOutOfContract()) {
            viewOutOfContract.setVisibility(View.VISIBLE);
        } else {
            viewOutOfContract.setVisibility(View.GONE);
        }
    }

    /**
     * Subclasses inflate their layout here and fill the protected views; ETitleDetailInfoView
     * calls it from each of its constructors.
     */
    protected abstract void init(Context context);
}
