/*
 * Wraps one banner API reply as Gson reads it: the "header" key fills headerData and the "data"
 * key fills the banner section. Its only behaviour is plain getters and setters, and either field
 * stays null when its key is absent.
 */
package com.pridalio.comico.th.recommendation_solution.data;

import com.google.gson.annotations.SerializedName;
import com.pridalio.comico.th.data.HeaderData;

public class RecommendationSolutionBannerResponse {
    @SerializedName("header")
    private HeaderData headerData;

    @SerializedName("data")
    private RecommendationSolutionBannerData recommendationSolutionBannerData;

    public HeaderData getHeaderData() {
        return headerData;
    }

    public void setHeaderData(HeaderData headerData) {
        this.headerData = headerData;
    }

    public RecommendationSolutionBannerData getRecommendationSolutionBannerData() {
        return recommendationSolutionBannerData;
    }

    public void setRecommendationSolutionBannerData(RecommendationSolutionBannerData recommendationSolutionBannerData) {
        this.recommendationSolutionBannerData = recommendationSolutionBannerData;
    }
}
