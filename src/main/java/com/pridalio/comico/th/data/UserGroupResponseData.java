/*
 * Holds a user-group response whose "header" JSON object Gson reads into a UserGroupData.
 */
package com.pridalio.comico.th.data;

import com.google.gson.annotations.SerializedName;

public class UserGroupResponseData {
    @SerializedName("header")
    private UserGroupData userGroupData;

    public UserGroupData getUserGroupData() {
        return userGroupData;
    }

    public void setUserGroupData(UserGroupData userGroupData) {
        this.userGroupData = userGroupData;
    }
}
