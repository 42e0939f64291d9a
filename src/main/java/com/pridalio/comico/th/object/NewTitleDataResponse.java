/*
 * Deserialized title page with free-filter settings and a total count. getTitleVOs returns the
 * titles in data.getTitleMap whose genres include a Genre named exactly as given. The outer type
 * and title fields come from the JSON keys _type and title.
 */
package com.pridalio.comico.th.object;

import com.google.gson.annotations.SerializedName;
import com.pridalio.comico.th.data.Genre;
import com.pridalio.comico.th.data.TitleVO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class NewTitleDataResponse extends BaseObject {

    public Data getData() {
        return data == null ? new Data() : data;
    }

    private Data data;

    @SerializedName("_type")
    private String type;

    @SerializedName("title")
    private String title;


    /**
     * Builds a new list on each call, empty when data is null. Matching titles keep their order
     * from getTitleMap.
     */
    public ArrayList<TitleVO> getTitleVOs(String genre) {
        ArrayList<TitleVO> list = new ArrayList<>();
        if (data == null) {
            return list;
        }
        for (TitleVO titleList : data.getTitleMap()) {
            if (NewTitleDataResponse.containsTitleVO(titleList.getGenreList(), genre)) {
                list.add(titleList);
            }
        }
        return list;
    }

    /**
     * Returns true at the first non-null Genre whose name equals the argument, compared
     * case-sensitively. An empty collection gives false.
     */
    private static boolean containsTitleVO(Collection<Genre> list, String name) {
        for (Genre object : list) {
            if (object != null && object.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    public class Data {
        /**
         * Returns a fresh, unstored empty list when titleMap is null, so anything added to it is
         * lost.
         */
        public List<TitleVO> getTitleMap() {
            return titleMap == null ? new ArrayList<>() : titleMap;
        }

        public boolean isFilterFree() {
            return isFilterFree;
        }

        public String getFilterFreeName() {
            return filterFreeName;
        }

        private List<TitleVO> titleMap;
        private int startIndex;
        private boolean isFilterFree;

        public void setTotalItemCount(int totalItemCount) {
            this.totalItemCount = totalItemCount;
        }

        private String filterFreeName;
        private int totalItemCount;

        public int getTotalItemCount() {
            return totalItemCount;
        }
    }
}
