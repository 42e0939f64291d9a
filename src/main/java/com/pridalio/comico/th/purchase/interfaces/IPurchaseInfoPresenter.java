/*
 * Presenter operations for a purchase screen: gift info, the promotion banner, and teardown.
 */
package com.pridalio.comico.th.purchase.interfaces;

public interface IPurchaseInfoPresenter {
	void getGiftInfo(int titleId, int titleType);
	void getPromotionBanner();
	void destroy();
}
