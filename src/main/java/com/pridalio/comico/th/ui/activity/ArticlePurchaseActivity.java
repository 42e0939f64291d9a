/*
 * Decides whether an article can be opened and routes it. A readable article goes straight to
 * onArticlePurchased, which subclasses override. Any other article leaves a purchase-required
 * message that pops up at once if the screen is resumed, or on the next onResume otherwise. The
 * pending message is the only state here, and it is cleared once shown.
 */
package com.pridalio.comico.th.ui.activity;

import androidx.lifecycle.Lifecycle;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.data.ArticleVO;
import com.pridalio.comico.th.enums.EnumPurchaseType;
import com.pridalio.comico.th.ui.common.activity.BaseActionBarActivity;
import com.pridalio.comico.th.utils.PopupUtil;

public abstract class ArticlePurchaseActivity extends BaseActionBarActivity {

    /**
     * Both prices zero wins first, then any of the three purchase or rent types, then the free
     * window or unlimited flag. The window end is exclusive: with freeStartTime 1000 and
     * freeEndTime 2000, a clock at 1999 is free but 2000 is not.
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
        long timeNow = System.currentTimeMillis();
        if ((articleVO.getFreeStartTime() <= timeNow && timeNow < articleVO.getFreeEndTime()) || articleVO.isFreeUnlimitFlag()) {
            return true;
        }
        return false;
    }

    /**
     * Null means no dialog is waiting.
     */
    private String mPendingShowErrorDialogMessage = null;

    /**
     * A readable article goes to onArticlePurchased. One that must be bought first stays closed,
     * and its message shows now, or on the next onResume when this screen is not in front.
     */
    public void openArticle(ArticleVO article) {
        if (readable(article)) {
            onArticlePurchased(article);
            return;
        }
        mPendingShowErrorDialogMessage = getString(R.string.article_purchase_required);
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            showErrorPopup();
        }
    }

    /** Shows the article that openArticle let through; each screen opens it in its own way. */
    protected void onArticlePurchased(ArticleVO article) {
    }

    @Override
    protected void onResume() {

        super.onResume();
        // onResume runs on the UI thread, where runOnUiThread runs the task at once, so the dialog
        // reads the message before the line below clears it.
        if (mPendingShowErrorDialogMessage != null) {
            showErrorPopup();
        }
        mPendingShowErrorDialogMessage = null;
    }

    private void showErrorPopup() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The message is read when the task runs, not when it was posted, and is then
                // cleared so a later onResume does not show it again.
                PopupUtil.getDialogOK(ArticlePurchaseActivity.this, mPendingShowErrorDialogMessage, null);
                mPendingShowErrorDialogMessage = null;
            }
        });
    }
}
