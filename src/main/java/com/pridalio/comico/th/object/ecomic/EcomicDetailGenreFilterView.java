/*
 * Plain mutable holder for filter-row state, referenced by both EcomicDetailGenreView and
 * EcomicDetailTop50View. Its constructor takes no arguments, so the size starts at zero and every
 * flag starts false until its setter runs.
 */
package com.pridalio.comico.th.object.ecomic;

public class EcomicDetailGenreFilterView {

    private int size;

    private boolean isDefaultFilter;

    private boolean isShowFilter;


    private boolean isFirstTimeShowFilterTooltip;



    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public boolean isDefaultFilter() {
        return isDefaultFilter;
    }

    /**
     * The setters drop the "is" prefix that the fields keep, as in setDefaultFilter for
     * isDefaultFilter.
     */
    public void setDefaultFilter(boolean defaultFilter) {
        isDefaultFilter = defaultFilter;
    }

    public boolean isShowFilter() {
        return isShowFilter;
    }

    public void setShowFilter(boolean showFilter) {
        isShowFilter = showFilter;
    }

    public boolean isFirstTimeShowFilterTooltip() {
        return isFirstTimeShowFilterTooltip;
    }

    public void setFirstTimeShowFilterTooltip(boolean firstTimeShowFilterTooltip) {
        isFirstTimeShowFilterTooltip = firstTimeShowFilterTooltip;
    }
}
