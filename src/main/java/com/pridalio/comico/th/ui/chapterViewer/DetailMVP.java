/*
 * Groups the contracts for the chapter viewer's presenter, model and view, together with the
 * string keys and result enums they share. Every model method returns void and takes only IDs, so
 * its results must come back by some other path. The presenter carries update methods that take
 * server-side types such as ChapterDetail, TitleDetail and ChapterList. The view's update methods
 * take only view-model types such as ContentModel, FooterModel and MenuModel.
 */
package com.pridalio.comico.th.ui.chapterViewer;

import android.content.Intent;
import android.os.Bundle;

import com.pridalio.comico.th.chapterData.serverModel.ChapterDetail;
import com.pridalio.comico.th.chapterData.serverModel.ChapterList;
import com.pridalio.comico.th.chapterData.serverModel.ContentImageItemList;
import com.pridalio.comico.th.chapterData.serverModel.TitleDetail;
import com.pridalio.comico.th.chapterData.viewModel.ComicoRequestError;
import com.pridalio.comico.th.chapterData.viewModel.ContentModel;
import com.pridalio.comico.th.chapterData.viewModel.DrawerModel;
import com.pridalio.comico.th.chapterData.viewModel.FooterModel;
import com.pridalio.comico.th.chapterData.viewModel.MenuModel;
import com.pridalio.comico.th.chapterData.viewModel.PurchaseModel;
import com.pridalio.comico.th.chapterData.viewModel.RecommendModel;
import com.pridalio.comico.th.enums.ReadingBottomRecommendationType;
import com.pridalio.comico.th.object.recommend.BottomRecommendationTitleViewObject;
import com.pridalio.comico.th.recommendation_solution.data.RecommendationSolutionBannerDetailData;

import java.util.ArrayList;

public interface DetailMVP {
    /**
     * DETAIL_INDEX and DETAIL_SCALE below hold values that differ from their constant names, so
     * code that reads or writes these entries should use the constants rather than retyping the
     * names.
     */
    String DETAIL_CONTENTS = "DETAIL_CONTENTS";
    String DETAIL_RECOMMEND_MODEL = "DETAIL_RECOMMEND_MODEL";
    String DETAIL_PURCHASE = "DETAIL_PURCHASE";
    String DETAIL_CHAPTER_ID = "DETAIL_CHAPTER_ID";
    String DETAIL_FOOTER_MODEL = "DETAIL_FOOTER_MODEL";
    String DETAIL_INDEX = "DETAIL_IMAGE_INDEX";
    String DETAIL_SCALE = "DETAIL_IMAGE_SCALE";
    String DETAIL_SCREEN_WIDTH = "DETAIL_SCREEN_WIDTH";

    /**
     * Returned by loadPrevious, loadNext and loadChapter to tell the caller what a navigation
     * request led to.
     */
    enum LOAD_RESULT {EMPTY, LAST_CHAPTER, FIRST_CHAPTER, MOVE_TO, PURCHASE }
    /**
     * Direction argument of IDetailView.verifyBeforeRead: NEXT, CURRENT or PREV.
     */
    enum VerifyRedirect {NEXT, CURRENT, PREV}

    interface IDetailPresenter {
        void initData(Intent intent);

        /**
         * saveState produces a Bundle and restoreState takes one, so whatever keys one writes the
         * other must read.
         */
        Bundle saveState();
        void restoreState(Bundle bundle);

        void load();
        void onDownloadComplete();
        void setVote(boolean isVote);
        void loadChapterList();
        /**
         * Both neighbour loads take a forceReload flag; loadChapter has none and takes an explicit
         * chapter ID instead.
         */
        LOAD_RESULT loadPrevious(boolean forceReload);
        LOAD_RESULT loadNext(boolean forceReload);
        void onNextAutoPurchase();
        void setFavority(boolean isFavority);
        void setAutoPurchase(MenuModel.AUTO_PURCHASE_TYPE type);
        void loadPurchased(int index);

        LOAD_RESULT loadChapter(int chapterID);

        void updateChapterDetail(ChapterDetail detail);
        void updateChapterItems(ContentImageItemList itemList);
        void updateTitleDetail(TitleDetail detail);
        void updateFavority(boolean isFavority);
        void updateVote(boolean isVote);
        /**
         * Ranking list first, recently viewed second; both share
         * BottomRecommendationTitleViewObject, so swapping the arguments still compiles.
         */
        void updateRecommendList(ArrayList<BottomRecommendationTitleViewObject> mListRanking  , ArrayList<BottomRecommendationTitleViewObject> mListRecentView);
        void updateRecommendBanner(ArrayList<RecommendationSolutionBannerDetailData> listRecommendationBanner);

        void updateError(ComicoRequestError error);

        void updateChapterItem(String itemId);

        void updateCommentCount(int commentCount);

        void updateChapterList(ChapterList chapterList, boolean isFree);

        void updatePurchase(int titleID, int purchaseType);
    }

    /**
     * Nearly every call passes titleID, chapterID and purchaseViewType, but not always in that
     * order or that set.
     */
    interface IDetailModel {
        void loadChapterList(final int titleID, final int chapterID, final int purchaseViewType);
        void loadTitleDetail(int titleID, int chapterID, int purchaseViewType);
        /**
         * Takes appEventID where its neighbours take a title ID.
         */
        void loadChapterDetail(int chapterID, int appEventID, int purchaseViewType);
        void loadChapterItemList(final int titleID, final int chapterID, final int purchaseViewType);
        /**
         * The order here is chapterID then titleID, the reverse of the other loads; both are ints,
         * so a swap compiles silently.
         */
        void loadCommentList(final int chapterID, final int titleID, final int page);

        /**
         * The DB recovery calls mirror loadTitleDetail, loadChapterDetail and loadChapterItemList
         * with the same three IDs, titleID first.
         */
        void recoverTitleDetailFromDB(int titleID, int chapterID, int purchaseViewType);
        void recoverChapterDetailFromDB(int titleID, int chapterID, int purchaseViewType);
        void recoverChapterItemListFromDB(int titleID, int chapterID, int purchaseViewType);

        void setFavorityAdd(int titleID, int chapterID, int purchaseViewType);
        void setFavorityRemove(int titleID, int chapterID, int purchaseViewType);
        void setVote(int titleID, int chapterID, int purchaseViewType);
        void setVoteRemove(int titleID, int chapterID, int purchaseViewType);
        void loadRecommendation(int titleID, int chapterID, ReadingBottomRecommendationType bottomRecommendationType);
        /**
         * slotId is a String, unlike the int IDs elsewhere in this interface.
         */
        void loadRecommendationBanner(int titleId, int chapterID, String slotId);
    }

    interface IDetailView {
        void updateContent(ArrayList<ContentModel> items);
        void updateDrawer(DrawerModel drawerViewModel);
        void updateRecommend(RecommendModel cellItemList);
        void updateFavority(FooterModel footerViewModel);
        void updateVote(FooterModel footerViewModel);
        void updateError(ComicoRequestError error);
        void updateFooter(FooterModel footerViewModel);
        void updateAutoPruchase(int chapterID);
        void updatePurchaseView(PurchaseModel purchase);
        void updateMenu(MenuModel menuViewModel);
        void updateAdapter(FooterModel footerViewModel);
        void verifyBeforeRead(int chapterID, boolean needShowDialog, boolean isFromMenu, VerifyRedirect verifyRedirect);
    }
}
