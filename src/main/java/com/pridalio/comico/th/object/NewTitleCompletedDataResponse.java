/*
 * Deserialized title list with a total item count, plus a filter that selects titles by genre
 * name. getTitleVOs walks data.getList and uses containsTitleVO to keep each title whose genre
 * list holds a Genre with exactly that name.
 */
package com.pridalio.comico.th.object;

import com.google.gson.annotations.SerializedName;
import com.pridalio.comico.th.data.Genre;
import com.pridalio.comico.th.data.TitleVO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class NewTitleCompletedDataResponse extends BaseObject {

    /**
     * Falls back to a new, unstored Data when the field is null.
     */
    public Data getData() {
        return data == null ? new Data() : data;
    }

    private Data data;

    public ArrayList<TitleVO> getTitleVOs(String genre) {
        ArrayList<TitleVO> list = new ArrayList<>();
        // Without data the result is an empty list, never null.
        if (data == null) {
            return list;
        }
        for (TitleVO titleList : data.getList()) {
            if (NewTitleCompletedDataResponse.containsTitleVO(titleList.getGenreList(), genre)) {
                list.add(titleList);
            }
        }
        return list;
    }

    /**
     * Skips null Genre entries, and matches with an exact, case-sensitive equals on getName.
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
        public List<TitleVO> getList() {
            return list == null ? new ArrayList<>() : list;
        }


        private List<TitleVO> list;
        private int startIndex;
        /**
         * Read from the JSON key _type.
         */
        @SerializedName("_type")
        private String type;

        public void setTotalItemCount(int totalItemCount) {
            this.totalItemCount = totalItemCount;
        }

        @SerializedName("title")
        private String title;
        private int totalItemCount;

        public int getTotalItemCount() {
            return totalItemCount;
        }
    }
}
