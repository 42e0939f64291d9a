/*
 * Declares rent and buy operations for one chapter, each given an error code, plus destroy to
 * release the implementation.
 */
package com.pridalio.comico.th.ui.chapterViewer.autoPurchase;

import com.pridalio.comico.th.chapterData.serverModel.ChapterDetail;

public interface IAutoPurchaseModel {
	void doRentChapter(ChapterDetail chapterDetail, int errorCode);

	void doBuyChapter(ChapterDetail chapterDetail, int errorCode);

	void destroy();
}
