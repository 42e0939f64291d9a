package com.pridalio.comico.th.ui.activity;

import com.pridalio.comico.th.data.ArticleVO;
import com.pridalio.comico.th.enums.EnumPurchaseType;
import com.pridalio.comico.th.ui.common.activity.BaseActionBarActivity;
import com.pridalio.comico.th.utils.PopupUtil;

public abstract class ArticlePurchaseActivity extends BaseActionBarActivity {

    /**
     * Readable means free (both prices 0), already bought or rented with coin or point, inside the
     * free window, or flagged as free without limit.
     */
    public static boolean readable(ArticleVO articleVO) {

        int buy = articleVO.getArticleCoin();
        int rent = articleVO.getArticleCoinRent();
        if (buy == 0 && rent == 0) {
            return true;
        } else if (EnumPurchaseType.PURCHASE_WITH_COIN.getType().equals(articleVO.getPurchaseType())) {
            return true;
        } else if (EnumPurchaseType.RENT_WITH_POINT.getType().equals(articleVO.getPurchaseType())) {
            return true;
        } else if (EnumPurchaseType.RENT_WITH_COIN.getType().equals(articleVO.getPurchaseType())) {
            return true;
        }
        // The free window includes its start and excludes its end: with start 1000 and end 2000,
        // times 1000 and 1999 read free but 2000 does not.
        long timeNow = System.currentTimeMillis();
        if ((articleVO.getFreeStartTime() <= timeNow && timeNow < articleVO.getFreeEndTime()) || articleVO.isFreeUnlimitFlag()) {
            return true;
        }
        return false;
    }

    private String mPendingShowErrorDialogMessage = null;

    @Override
    protected void onResume() {

        super.onResume();
        if (mPendingShowErrorDialogMessage != null) {
            showErrorPopup();
        }
        mPendingShowErrorDialogMessage = null;
    }

    private void showErrorPopup() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                PopupUtil.getDialogOK(ArticlePurchaseActivity.this, mPendingShowErrorDialogMessage, null);
                mPendingShowErrorDialogMessage = null;
            }
        });
    }
}
