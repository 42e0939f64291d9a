/*
 * Decodes a group-list response with Gson: the data object carries a type, a title and a list of
 * group items, each with a type, an int group id and a name. The second constructor of
 * EcomicDetailView takes one of these items and copies its id and name.
 */
package com.pridalio.comico.th.object.ecomic;

import com.google.gson.annotations.SerializedName;
import com.pridalio.comico.th.object.BaseObject;

import java.util.ArrayList;
import java.util.List;

public class EcomicEnovelGroupResponse extends BaseObject {

    /**
     * Named groupData in Java but filled from the "data" key, and null if the response lacks that
     * key.
     */
    @SerializedName("data")
    private EcomicEnovelGroupData groupData;

    public EcomicEnovelGroupData getGroupData() {
        return groupData;
    }

    public static class EcomicEnovelGroupData {

        @SerializedName("_type")
        private String type;

        @SerializedName("title")
        private String title;

        /**
         * Empty by default, so a data object with no "list" key yields no group items rather than
         * null.
         */
        @SerializedName("list")
        private List<EcomicEnovelGroupItem> groupItemList = new ArrayList<>();

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public List<EcomicEnovelGroupItem> getGroupItemList() {
            return groupItemList;
        }
    }

    public static class EcomicEnovelGroupItem {

        @SerializedName("_type")
        private String type;

        @SerializedName("groupId")
        private int groupId;

        @SerializedName("groupName")
        private String groupName;

        public String getType() {
            return type;
        }

        public int getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }
    }
}
