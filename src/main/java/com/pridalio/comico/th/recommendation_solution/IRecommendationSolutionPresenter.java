/*
 * Contract a banner view uses to request recommendation banners and then release pending requests.
 */
package com.pridalio.comico.th.recommendation_solution;

public interface IRecommendationSolutionPresenter {
    void getRecommendationBanner(int titleId, String solutionZone);
    void destroy();
}
