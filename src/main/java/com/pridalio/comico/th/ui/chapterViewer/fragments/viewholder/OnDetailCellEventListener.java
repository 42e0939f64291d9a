/*
 * Callback contract through which detail-view cells report menu, loading, paging and tab events,
 * plus favorite, good, comment, share, link and recommendation actions, back to their host.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder;

import com.pridalio.comico.th.enums.EnumYesNo;
import com.pridalio.comico.th.object.recommend.BottomRecommendationTitleViewObject;

public interface OnDetailCellEventListener {
	void onOpenMenu();
	void onHideMenu();
	void onLoadingComplete();
	void onLoadingFail();
	void onTab();
	void onNextPage();
	void onFavoriteClick(boolean isFavorite);
	void onGoodClick(boolean isGood);
	void onCommentClick();
	void onShareClick();
	void onLinkClick(String link);
	void onRecommendClick(BottomRecommendationTitleViewObject object, EnumYesNo append_host);
	void onRecommendScroll(boolean eventIntercept);
}
