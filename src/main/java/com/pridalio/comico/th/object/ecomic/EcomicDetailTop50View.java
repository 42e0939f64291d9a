/*
 * View model for one row of a top-50 screen, holding a ranking item, a line banner and filter
 * state, one of which a view type string selects. The ViewType constants mirror these three slots.
 * Its filter and line-banner values equal the constants of the same names in
 * EcomicDetailGenreView.
 */
package com.pridalio.comico.th.object.ecomic;

import com.pridalio.comico.th.object.linebanner.LineBannerView;
import com.pridalio.comico.th.object.ranking.RankingDataItemResponse;

public class EcomicDetailTop50View {


    /**
     * Holds a RankingDataItemResponse rather than the EcomicTitleResponse that the genre rows use.
     */
    private RankingDataItemResponse mTitle;

    private LineBannerView mLineBanner;

    private EcomicDetailGenreFilterView ecomicDetailGenreFilterView;


    private String mViewType;

    public RankingDataItemResponse getTitle() {
        return mTitle;
    }

    public void setTitle(RankingDataItemResponse title) {
        this.mTitle = title;
    }

    public LineBannerView getLineBanner() {
        return mLineBanner;
    }

    public void setLineBanner(LineBannerView lineBanner) {
        this.mLineBanner = lineBanner;
    }

    public EcomicDetailGenreFilterView getEcomicDetailGenreFilterView() {
        return ecomicDetailGenreFilterView;
    }

    public void setEcomicDetailGenreFilterView(EcomicDetailGenreFilterView ecomicDetailGenreFilterView) {
        this.ecomicDetailGenreFilterView = ecomicDetailGenreFilterView;
    }

    public String getViewType() {
        return mViewType;
    }

    public void setViewType(String viewType) {
        this.mViewType = viewType;
    }

    public interface ViewType {
        String VIEW_TYPE_LINE_BANNER = "VIEW_TYPE_LINE_BANNER";
        String VIEW_TYPE_TITLE = "VIEW_TYPE_TITLE";
        String VIEW_TYPE_FILTER = "VIEW_TYPE_FILTER";
    }
}
