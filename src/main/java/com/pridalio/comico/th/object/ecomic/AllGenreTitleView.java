package com.pridalio.comico.th.object.ecomic;

/**
 * One title row of the all-genres grid, with the view type its adapter delegate matches.
 */
public class AllGenreTitleView {

    private EcomicDetailGenreResponse.EcomicTitleResponse mTitle;

    private String mViewType;

    public EcomicDetailGenreResponse.EcomicTitleResponse getTitle() {
        return mTitle;
    }

    public void setTitle(EcomicDetailGenreResponse.EcomicTitleResponse title) {
        this.mTitle = title;
    }

    public String getViewType() {
        return mViewType;
    }

    public void setViewType(String viewType) {
        this.mViewType = viewType;
    }
}
