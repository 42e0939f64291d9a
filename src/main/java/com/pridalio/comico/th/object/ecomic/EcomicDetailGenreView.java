/*
 * View model for one row of a genre detail screen, holding a line banner, an all-genre block, a
 * list of new titles and filter state next to a view type string and a list type string. The
 * ViewType constants name one kind of row per slot. Nothing in this class ties the chosen view
 * type to the slot that is filled.
 */
package com.pridalio.comico.th.object.ecomic;

import com.pridalio.comico.th.object.linebanner.LineBannerView;

import java.util.ArrayList;
import java.util.List;

public class EcomicDetailGenreView {


    private LineBannerView mLineBanner;

    private AllGenreView allGenreView;


    /**
     * Starts empty, but setNewTitleList stores the given reference without copying, so the list
     * may become null or be shared with the caller; AllGenreView copies instead.
     */
    private List<EcomicDetailGenreResponse.EcomicTitleResponse> newTitleList = new ArrayList<>();

    private EcomicDetailGenreFilterView ecomicDetailGenreFilterView;

    private String viewType;

    private String listType;

    public List<EcomicDetailGenreResponse.EcomicTitleResponse> getNewTitleList() {
        return newTitleList;
    }

    public void setNewTitleList(List<EcomicDetailGenreResponse.EcomicTitleResponse> newTitleList) {
        this.newTitleList = newTitleList;
    }

    public AllGenreView getAllGenreView() {
        return allGenreView;
    }

    public void setAllGenreView(AllGenreView allGenreView) {
        this.allGenreView = allGenreView;
    }

    public EcomicDetailGenreFilterView getEcomicDetailGenreFilterView() {
        return ecomicDetailGenreFilterView;
    }

    public void setEcomicDetailGenreFilterView(EcomicDetailGenreFilterView ecomicDetailGenreFilterView) {
        this.ecomicDetailGenreFilterView = ecomicDetailGenreFilterView;
    }

    public LineBannerView getLineBanner() {
        return mLineBanner;
    }

    public void setLineBanner(LineBannerView lineBanner) {
        this.mLineBanner = lineBanner;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public String getListType() {
        return listType;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    /**
     * String constants rather than an enum, so a row's view type is compared with equals against
     * these values.
     */
    public interface ViewType {
        String VIEW_TYPE_LINE_BANNER = "VIEW_TYPE_LINE_BANNER";
        String VIEW_TYPE_NEW_GENRE = "VIEW_TYPE_NEW_GENRE";
        String VIEW_TYPE_ALL_GENRE = "VIEW_TYPE_ALL_GENRE";
        String VIEW_TYPE_FILTER = "VIEW_TYPE_FILTER";
    }

    /**
     * Fixed list-type value "GENRE" that callers can compare against getListType.
     */
    public static final String LIST_TYPE_GENRE = "GENRE";

}
