/*
 * Declares the callbacks for purchase and rent results, for failures given as a message or a code,
 * for coin and purchase popups about a chapter, and for a loading indicator.
 */
package com.pridalio.comico.th.ui.chapterViewer.autoPurchase;

import com.pridalio.comico.th.chapterData.serverModel.ChapterDetail;

public interface IAutoPurchaseView {
	void onPurchaseSuccess(ChapterDetail purchasedChapter);

	void onPurchaseFail(String message);

	void onPurchaseFail(int code);

	void showBuyMoreCoinPopup(ChapterDetail chapterDetail);

	void showPurchasePopup(ChapterDetail chapterDetail);

	void onRentSuccess(ChapterDetail purchasedChapter);

	void showLoading();

	void hideLoading();
}
