/*
 * Defines the contract between the purchase screen and its presenter. The view side receives
 * model, gift info and banner updates plus purchase and rental results. The presenter side takes
 * the user's actions along with title id, chapter id and fragment type.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.purchase;

import com.pridalio.comico.th.chapterData.viewModel.PurchaseModel;
import com.pridalio.comico.th.data.GiftTitleInfoVO;
import com.pridalio.comico.th.recommendation_solution.data.RecommendationSolutionBannerDetailData;

public interface PurchaseChapterVP {

    interface IPurchaseView {
        void updatePurchaseUi(PurchaseModel purchaseModel);

        void updateUserPurchaseInfo(GiftTitleInfoVO giftTitleInfoVO);

        void updatePromotionBanner(RecommendationSolutionBannerDetailData promotionBanner);

        void onPurchaseCompleted(int chapterId);

        /**
         * Shared failure callback for purchases and every kind of rental, carrying either a server
         * result code or a client-side error code.
         */
        void onPurchaseError(int errorCode, String message);

        void onRentCompleted(final int chapterId);

        void onRentByRewardComplete(int chapterId);

        void onRentByTicketComplete(int chapterId);
    }

    interface IPurchasePresenter {
        void setPurchaseViewModel(PurchaseModel purchaseModel);

        /**
         * The implementation uses fragmentType to choose between comic and novel endpoints.
         */
        void getGiftInfo(int titleId,int fragmentType);

        void getPurchaseChapter(int titleId, int chapterId,int fragmentType);

        void getRentChapter(int titleId, int chapterId,int fragmentType);

        void getRentChapterByReward(int titleId, int chapterId,int fragmentType);

        void getRentChapterByTicket(int titleId, int chapterId,int fragmentType);

        void getPromotionBanner();

        void sendPromotionBannerEvent(PurchaseModel purchaseModel,
                                      RecommendationSolutionBannerDetailData promotionBanner);
    }
}
