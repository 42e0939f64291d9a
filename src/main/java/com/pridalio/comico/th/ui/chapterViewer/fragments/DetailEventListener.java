/*
 * Callbacks a chapter content fragment sends to its host activity. The fragments here reach them
 * by casting getActivity() to this type, so any host must implement it or the cast throws
 * ClassCastException.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments;

import com.pridalio.comico.th.chapterData.serverModel.ChapterDetail;
import com.pridalio.comico.th.chapterData.serverModel.ChapterPurchaseAllInfo;
import com.pridalio.comico.th.enums.EnumPurchaseAllArticleType;
import com.pridalio.comico.th.enums.EnumYesNo;
import com.pridalio.comico.th.object.recommend.BottomRecommendationTitleViewObject;

import java.util.List;

public interface DetailEventListener {
    void onOpenMenu();

    void onHideMenu();

    void onLoadComplete();

    void onLoadFail();

    void onNextPage();

    /**
     * Receives a logical page index. For right-to-left scrolling, HDetailContentFragment first
     * converts the pager position back to content order.
     */
    void onPageSelected(int position);

    void onTab();

    void onCommentClick();

    void onRecommendClick(BottomRecommendationTitleViewObject bottomRecommendationTitleViewObject, EnumYesNo enumYesNo);

    void onShareClick();

    void onFavoriteClick(boolean checked);

    void onGoodClick(boolean checked);

    void onPurchaseSuccess(int contentsId);

    void onPurchaseAllClick(EnumPurchaseAllArticleType enumPurchaseAllArticleType, List<ChapterDetail> episodes, ChapterPurchaseAllInfo ti);

    void onLinkClick(String url);
}
