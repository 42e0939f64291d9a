/*
 * View model holding a view type string and a list of titles for an all-genre row.
 */
package com.pridalio.comico.th.object.ecomic;

import java.util.ArrayList;
import java.util.List;

public class AllGenreView {

    private String mViewType;

    private List<EcomicDetailGenreResponse.EcomicTitleResponse> mAllTitleList = new ArrayList<>();

    public List<EcomicDetailGenreResponse.EcomicTitleResponse> getAllTitleList() {
        return mAllTitleList;
    }

    public void setAllTitleList(List<EcomicDetailGenreResponse.EcomicTitleResponse> allTitleList) {
        // A null argument is ignored and the previous list is kept. Otherwise a new ArrayList
        // copies the elements, so later changes to the caller's list don't show here.
        if (allTitleList != null) {
            mAllTitleList = new ArrayList<>(allTitleList);
        }
    }

    public String getViewType() {
        return mViewType;
    }

    public void setViewType(String viewType) {
        this.mViewType = viewType;
    }
}
