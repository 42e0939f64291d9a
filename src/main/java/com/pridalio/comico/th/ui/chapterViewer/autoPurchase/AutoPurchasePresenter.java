/*
 * Decides what happens when a locked chapter is opened: buy it or rent it automatically, or show a
 * popup. The decision rests on the user's auto-purchase choice, the sale policy flags and the coin
 * balance. The presenter builds its own AutoPurchaseModel and turns each model callback into
 * hideLoading plus a view result, matching the showLoading it calls before each model request.
 * Every callback is skipped when the view is null.
 */
package com.pridalio.comico.th.ui.chapterViewer.autoPurchase;

import com.pridalio.comico.th.chapterData.serverModel.ChapterDetail;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.utils.DetailTypeUtil;

public class AutoPurchasePresenter implements IAutoPurchasePresenter {

    private final IAutoPurchaseModel model;
    private IAutoPurchaseView view;

    private AutoPurchaseModel.AutoPurchaseListener listener = new AutoPurchaseModel.AutoPurchaseListener() {
        @Override
        public void onAutoPurchaseSuccess(ChapterDetail chapter) {
            if (view != null) {
                view.hideLoading();
                view.onPurchaseSuccess(chapter);
            }
        }

        @Override
        public void onAutoRentSuccess(ChapterDetail chapter) {
            if (view != null) {
                view.hideLoading();
                view.onRentSuccess(chapter);
            }
        }

        @Override
        public void onAutoPurchaseFail(String msg) {
            if (view != null) {
                view.hideLoading();
                view.onPurchaseFail(msg);
            }
        }

        @Override
        public void onAutoPurchaseFail(int msgRes) {
            if (view != null) {
                view.hideLoading();
                view.onPurchaseFail(msgRes);
            }
        }
    };

    public AutoPurchasePresenter(IAutoPurchaseView view) {
        this.view = view;
        this.model = new AutoPurchaseModel(listener);
    }

    @Override
    public void doAutoPurchase(boolean isOutOfContract, boolean isDownloaded, ChapterDetail chapter, String autoPurChoice, int fragmentType) {
        if (view == null) {
            return;
        }
        // Readable chapters need nothing, so the method returns without touching the view.
        if (!DetailTypeUtil.isReadable(chapter)) {
            boolean isAutoChoice = !"AUTO_OFF".equals(autoPurChoice);
            boolean isPurchasedOrRented = chapter.getPurchaseInfo().isPurchased() || chapter.getPurchaseInfo().isRented();
            // An "AUTO_OFF" choice, or a chapter already bought or rented, falls back to the
            // manual purchase popup.
            if (!isAutoChoice || isPurchasedOrRented) {
                view.showPurchasePopup(chapter);
            } else {
                // Any value other than AUTO_BUY or AUTO_RENT matches no case and leaves the view
                // unchanged.
                switch (autoPurChoice) {
                    case "AUTO_BUY":
                        // The policy flag 'Y' allows coin buying; without it the popup lets the
                        // user choose another way.
                        if (chapter.getSalePolicy().getCoinUsed() == 'Y') {
                            if (canBuyChapter(chapter)) {
                                view.showLoading();
                                model.doBuyChapter(chapter, fragmentType);
                            } else {
                                // Too few coins leads to the top-up popup rather than a request,
                                // so no loading state is shown.
                                view.showBuyMoreCoinPopup(chapter);
                            }
                        } else {
                            view.showPurchasePopup(chapter);
                        }
                        break;
                    case "AUTO_RENT":
                        // Same flow as AUTO_BUY, but it checks the coin-rent flag and rent price
                        // and calls doRentChapter.
                        if (chapter.getSalePolicy().getCoinRentUsed() == 'Y') {
                            if (canRentChapter(chapter)) {
                                view.showLoading();
                                model.doRentChapter(chapter, fragmentType);
                            } else {
                                view.showBuyMoreCoinPopup(chapter);
                            }
                        } else {
                            view.showPurchasePopup(chapter);
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void destroy() {
        model.destroy();
    }

    /**
     * Uses the discount price only when a discount percent is set and the discounted price is
     * below the base price, then requires the balance to be strictly greater. Example: base 20
     * with discountBuy 15 at 25% gives price 15, so 16 coins pass but 15 coins do not.
     */
    private boolean canBuyChapter(ChapterDetail chapter) {
        int chapterPriceValue = DetailTypeUtil.getArticleCoin(chapter);
        int price = chapterPriceValue;
        if (chapter.getSalePolicy().getDiscountPercent() > 0 && chapter.getSalePolicy().getDiscountBuy() < chapterPriceValue) {
            price = chapter.getSalePolicy().getDiscountBuy();
        }
        return price < Constant.currentCoin;
    }

    /**
     * Same rule as canBuyChapter, using the rent price and discountRent; for example, base 10, no
     * discount and 10 coins gives false.
     */
    private boolean canRentChapter(ChapterDetail chapter) {
        int chapterPriceValue = DetailTypeUtil.getArticleRentCoin(chapter);
        int price = chapterPriceValue;
        if (chapter.getSalePolicy().getDiscountPercent() > 0 && chapter.getSalePolicy().getDiscountRent() < chapterPriceValue) {
            price = chapter.getSalePolicy().getDiscountRent();
        }
        return price < Constant.currentCoin;
    }
}
