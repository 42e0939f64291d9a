/*
 * A FrameLayout that inflates a panel with "rent all" and "buy all" buttons, fills its labels from
 * one of two purchase-info models, and passes button taps to an optional listener. Each setData
 * overload records the fragment type and then redraws the panel. The reward-coin line is hidden
 * once everything is bought; otherwise it is formatted with the payback percent. The chapter-count
 * label is chosen by fragment type, and each button is shown only when the model allows that
 * option. Taps made while Utils.isOnline() is false open a no-connection dialog instead of
 * reaching the listener.
 */
package com.pridalio.comico.th.ui.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.chapterData.serverModel.ChapterPurchaseAllInfo;
import com.pridalio.comico.th.data.PurchaseAllInfoVO;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.Utils;

public class PurchaseAllOptionView extends FrameLayout implements View.OnClickListener {

    View btnBuyAll;
    View btnRentAll;
    TextView tvPurchaseAll;
    TextView tvRewardCoin;
    /**
     * Only the PurchaseAllInfoVO overload of setData assigns this; the ChapterPurchaseAllInfo
     * overload leaves whatever was stored before.
     */
    PurchaseAllInfoVO purchaseAllInfo;
    PurchaseAllOptionsListener listener;
    /**
     * Codes 100 and 101 select the web-comic label, 103 and 105 the eComic label; any other value
     * leaves the label empty and hidden.
     */
    int fragmentType;

    public PurchaseAllOptionView(Context context) {
        super(context);
        initView(context);
    }

    public PurchaseAllOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PurchaseAllOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public PurchaseAllOptionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is inflated with no parent, so its root layout_ attributes are not applied;
        // addView then gives it FrameLayout's default layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.view_purchase_all_option, null);
        tvPurchaseAll = (TextView) view.findViewById(R.id.tvPurchaseAll);
        tvRewardCoin = (TextView) view.findViewById(R.id.tvRewardCoin);
        btnRentAll = view.findViewById(R.id.btnRentAll);
        btnBuyAll = view.findViewById(R.id.btnBuyAll);
        btnBuyAll.setOnClickListener(this);
        btnRentAll.setOnClickListener(this);
        this.addView(view);
    }

    @Override
    public void onClick(View v) {
        // Both branches check connectivity before the listener, so offline taps only show the
        // dialog; a null listener makes online taps do nothing.
        switch (v.getId()) {
            case R.id.btnBuyAll:
                if (!Utils.isOnline()) {
                    PopupUtil.showDialogNoConnectFunc(getContext());
                    return;
                }
                if (listener != null)
                    listener.onBuyAllArticle();
                break;
            case R.id.btnRentAll:
                if (!Utils.isOnline()) {
                    PopupUtil.showDialogNoConnectFunc(getContext());
                    return;
                }
                if (listener != null)
                    listener.onRentAllArticle();
                break;
        }
    }

    private void updateUI() {
        // Requires purchaseAllInfo to be non-null; it is reached only through
        // setData(PurchaseAllInfoVO, int), which assigns the field first.
        if (purchaseAllInfo.isAlreadyPurchaseAll()) {
            tvRewardCoin.setVisibility(GONE);
        } else {
            String rewardCoinString = getResources().getString(R.string.view_purchase_all_option_rewardCoin);
            // The percent sign is passed as a separate format argument after the payback percent
            // rather than written into the template.
            tvRewardCoin.setText(String.format(rewardCoinString, purchaseAllInfo.getPaybackPercent(), "%"));
            tvRewardCoin.setVisibility(VISIBLE);
        }

        String purchaseAllText = "";
        // Example: type 103 with 12 chapters fills the eComic template with 12; type 102 matches
        // no case, so the text stays "" and the label is set to GONE.
        switch (fragmentType) {
            case 100:
            case 101:
                purchaseAllText = String.format(getResources().getString(R.string.view_purchase_all_option_purchaseAll_webComic), purchaseAllInfo.getChapterCount());
                break;
            case 103:
            case 105:
                purchaseAllText = String.format(getResources().getString(R.string.view_purchase_all_option_purchaseAll_eComic), purchaseAllInfo.getChapterCount());
                break;
        }
        tvPurchaseAll.setText(purchaseAllText);
        tvPurchaseAll.setVisibility(TextUtils.isEmpty(purchaseAllText) ? GONE : VISIBLE);

        // The two buttons are toggled independently, so both, either or neither may be visible.
        btnRentAll.setVisibility(purchaseAllInfo.isRentAll() ? VISIBLE : GONE);
        btnBuyAll.setVisibility(purchaseAllInfo.isPurchaseAll() ? VISIBLE : GONE);
    }

    /**
     * Same steps as updateUI, but it reads the ChapterPurchaseAllInfo passed in and never stores
     * it.
     */
    private void updatePurchaseInfo(ChapterPurchaseAllInfo purchaseAllInfo) {
        if (purchaseAllInfo.isAlreadyPurchaseAll()) {
            tvRewardCoin.setVisibility(GONE);
        } else {
            String rewardCoinString = getResources().getString(R.string.view_purchase_all_option_rewardCoin);
            tvRewardCoin.setText(String.format(rewardCoinString, purchaseAllInfo.getPaybackPercent(), "%"));
            tvRewardCoin.setVisibility(VISIBLE);
        }

        String purchaseAllText = "";
        switch (fragmentType) {
            case 100:
            case 101:
                purchaseAllText = String.format(getResources().getString(R.string.view_purchase_all_option_purchaseAll_webComic), purchaseAllInfo.getChapterCount());
                break;
            case 103:
            case 105:
                purchaseAllText = String.format(getResources().getString(R.string.view_purchase_all_option_purchaseAll_eComic), purchaseAllInfo.getChapterCount());
                break;
        }
        tvPurchaseAll.setText(purchaseAllText);
        tvPurchaseAll.setVisibility(TextUtils.isEmpty(purchaseAllText) ? GONE : VISIBLE);

        btnRentAll.setVisibility(purchaseAllInfo.isRentAll() ? VISIBLE : GONE);
        btnBuyAll.setVisibility(purchaseAllInfo.isPurchaseAll() ? VISIBLE : GONE);

    }

    public void setData(PurchaseAllInfoVO purchaseAllInfo, int fragmentType) {
        this.fragmentType = fragmentType;
        this.purchaseAllInfo = purchaseAllInfo;
        updateUI();
    }

    /**
     * Unlike the other overload, this one leaves the purchaseAllInfo field unchanged.
     */
    public void setData(ChapterPurchaseAllInfo purchaseAllInfo, int fragmentType) {
        this.fragmentType = fragmentType;
        updatePurchaseInfo(purchaseAllInfo);
    }

    public void setListener(PurchaseAllOptionsListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks fire only from onClick, after the connectivity check has passed.
     */
    public interface PurchaseAllOptionsListener {
        void onRentAllArticle();

        void onBuyAllArticle();
    }
}
