/*
 * Callback through which a presenter hands the fetched banner detail items to a view for display.
 */
package com.pridalio.comico.th.recommendation_solution;

import com.pridalio.comico.th.recommendation_solution.data.RecommendationSolutionBannerDetailData;

import java.util.List;

public interface IRecommendationSolutionView {
    void displayRecommendationBanner(List<RecommendationSolutionBannerDetailData> recommendationSolutionBannerDetailDataList);
}
