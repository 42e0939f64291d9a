package com.pridalio.comico.th.object;

import com.google.gson.annotations.SerializedName;
import com.pridalio.comico.th.data.Genre;
import com.pridalio.comico.th.data.TitleVO;

import java.util.ArrayList;
import java.util.List;

/**
 * All league titles by group (the all-league list kept for the search screens): data.list holds the
 * groups, each with its titles.
 */
public class NewLeagueResponseData extends BaseObject {

    private Data data;

    /** Never null: a missing data gives an empty one. */
    public Data getData() {
        return data == null ? new Data() : data;
    }

    public class Data {
        @SerializedName("list")
        private List<LeagueGroupData> leagueGroupDataList;

        public List<LeagueGroupData> getLeagueGroupDataList() {
            return leagueGroupDataList == null ? new ArrayList<>() : leagueGroupDataList;
        }
    }

    public class LeagueGroupData {
        private int groupId;
        private String groupName;
        private ArrayList<TitleVO> list;

        public ArrayList<TitleVO> getList() {
            return list == null ? new ArrayList<>() : list;
        }

        /** The group's titles that have a genre named exactly genreName, in list order. */
        public ArrayList<TitleVO> getTitleVOs(String genreName) {
            ArrayList<TitleVO> result = new ArrayList<>();
            for (TitleVO title : getList()) {
                if (title.getGenreList() == null) {
                    continue;
                }
                for (Genre genre : title.getGenreList()) {
                    if (genre != null && genreName != null && genreName.equals(genre.getName())) {
                        result.add(title);
                        break;
                    }
                }
            }
            return result;
        }
    }
}
