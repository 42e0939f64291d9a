/*
 * Gson model of one genre entry in a RelatedTitle's genreList. The whole list passes through the
 * genre mapper when a TitleDetail is built.
 */
package com.pridalio.comico.th.chapterData.serverModel.recommendation;

import com.google.gson.annotations.SerializedName;

public class GenreList {

    @SerializedName("_type")
    private final String type;
    @SerializedName("id")
    private final int id;
    @SerializedName("name")
    private final String name;
    @SerializedName("isDisplay")
    private final String isDisplay;

    public GenreList(String type, int id, String name, String isDisplay) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.isDisplay = isDisplay;
    }

    public String getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIsDisplay() {
        return isDisplay;
    }
}
