/*
 * Attendance period kinds ALL, MONTH and WEEK, each carrying the same code string that Gson reads
 * and writes for it.
 */
package com.pridalio.comico.th.enums;

import com.google.gson.annotations.SerializedName;

public enum EnumAttendanceType {
    @SerializedName("ALL")
    ALL("ALL"),
    @SerializedName("MONTH")MONTH("MONTH"),
    @SerializedName("WEEK") WEEK("WEEK");

    EnumAttendanceType(String type){
        this.type = type;
    }

    public String getType() {
        return type;
    }

    String type;


}
