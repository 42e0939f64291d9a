/*
 * Holds one chapter-reading record as Gson fills it from JSON, pairing the chapter's own id, name
 * and images with the id, name, thumbnail, author and level of its parent title.
 */
package com.pridalio.comico.th.object.base;

import com.google.gson.annotations.SerializedName;

public class ChapterHistory {

    @SerializedName("id")
    private long id;

    @SerializedName("_type")
    private String type;

    @SerializedName("name")
    private String name;

    @SerializedName("thumbnailImageUrl")
    private String thumbnailImageUrl;

    @SerializedName("thumbnailImageVerticalUrl")
    private String thumbnailImageVerticalUrl;

    /**
     * A long, paired with titleName and titleThumbnail to identify the title this chapter belongs
     * to.
     */
    @SerializedName("titleId")
    private long titleId;

    @SerializedName("titleName")
    private String titleName;

    @SerializedName("titleThumbnail")
    private String titleThumbnail;

    @SerializedName("author")
    private String author;

    @SerializedName("level")
    private String level;

    @SerializedName("viewType")
    private String viewType;

    /**
     * Kept as the raw JSON string; no date parsing happens here.
     */
    @SerializedName("readAt")
    private String readAt;

}
