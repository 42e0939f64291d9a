/*
 * Callbacks a purchase screen implements to receive gift title info and a promotion banner detail
 * from its presenter.
 */
package com.pridalio.comico.th.purchase.interfaces;

import com.pridalio.comico.th.data.GiftTitleInfoVO;
import com.pridalio.comico.th.recommendation_solution.data.RecommendationSolutionBannerDetailData;

public interface IPurchaseView {
	void updateGiftInfo(GiftTitleInfoVO info);
	void getPromotionBannerSuccess(RecommendationSolutionBannerDetailData detail);
}
