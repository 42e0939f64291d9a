/*
 * Defines the chapter screen's contract: shared key constants, view callbacks that receive each
 * kind of loaded data or a ComicoRequestError, and presenter actions that take a fragmentType
 * selecting the endpoints plus a titleId.
 */
package com.pridalio.comico.th.ui.chapter;

import com.pridalio.comico.th.chapterData.serverModel.ChapterList;
import com.pridalio.comico.th.chapterData.serverModel.GiftTitleInfo;
import com.pridalio.comico.th.chapterData.serverModel.RecommendGroup;
import com.pridalio.comico.th.chapterData.serverModel.TitleDetail;
import com.pridalio.comico.th.chapterData.serverModel.TitleHashTagItem;
import com.pridalio.comico.th.chapterData.viewModel.ComicoRequestError;

import java.util.ArrayList;

public interface ChapterVP {

    /**
     * These are literal key strings, so sender and receiver have to use the same constants for
     * their values to match.
     */
    String INTENT_TITLE_TYPE = "CHAPTER_TITLE_TYPE";
    String INTENT_TITLE_ID = "CHAPTER_TITLE_ID";
    String INTENT_DETAIL_TYPE = "CHAPTER_DETAIL_TYPE";
    String INTENT_RECOMMEND_TYPE = "CHAPTER_RECOMMEND_TYPE";
    String INTENT_FRAGMENT_TYPE = "CHAPTER_FRAGMENT_TYPE";

    String INTENT_SHARE_MODEL = "INTENT_SHARE_MODEL";
    String INTENT_REFRESH = "INTENT_REFRESH";

    String INTENT_MULTIPLE_PURCHASE = "INTENT_MULTIPLE_PURCHASE";

    /**
     * One update method for each result the presenter's view model can carry, plus updateError for
     * any failed request.
     */
    interface IChapterView {
        void updateTitle(TitleDetail titleDetail);

        void updateKeyWords(ArrayList<TitleHashTagItem> keyWords);

        void updateChapterList(ChapterList chapterList);

        void updateGiftTitleInfo(GiftTitleInfo giftTitleInfo);

        void updateReceiveGift(Boolean result);

        void updateFavority(Boolean value);

        void updateError(ComicoRequestError error);

        void updateRecommendList(RecommendGroup objects);
    }

    /**
     * Every action except checkUpdatePopup takes fragmentType before titleId; ChapterPresenter
     * picks the novel or webtoon endpoint from the type.
     */
    interface IChapterPresenter {
        void loadTitleDetail(int fragmentType, int titleId);

        void loadChapterList(int fragmentType, int titleId);

        void forceLoadChapterList(int fragmentType, int titleId);

        void refreshChapterList(int fragmentType, int titleId);

        void loadRecommendGroup(int fragmentType, int titleId);

        void loadGiftInfo(int fragmentType, int titleId);

        void loadReceiveGift(int fragmentType, int titleId);

        void setFavorityAdd(int fragmentType, int titleId);

        void setFavorityRemove(int fragmentType, int titleId);

        void checkUpdatePopup(int fragmentType);
    }
}
