/*
 * Declares one entry point that takes the auto-purchase and always-rent flags, a chapter, its
 * title number and an error code, plus destroy.
 */
package com.pridalio.comico.th.ui.chapterViewer.autoPurchase;

import com.pridalio.comico.th.chapterData.serverModel.ChapterDetail;

public interface IAutoPurchasePresenter {
	void doAutoPurchase(boolean useAutoPurchase, boolean alwaysRent, ChapterDetail chapterDetail, String titleNo, int errorCode);

	void destroy();
}
