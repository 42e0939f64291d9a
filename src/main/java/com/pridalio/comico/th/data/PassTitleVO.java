/*
 * A serializable title entry: number, name, content level, thumbnail URLs and a title type, with
 * plain accessors. level starts as WEBTOON and type starts as TITLE, so a new instance has
 * non-null values until a setter replaces them.
 */
package com.pridalio.comico.th.data;

import com.google.gson.annotations.SerializedName;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.enums.EnumTitleType;

import java.io.Serializable;

public class PassTitleVO implements Serializable {

    private int titleno;
    private String name;
    private EnumLevelType level = EnumLevelType.WEBTOON;
    private ThumbnailUrl thumbnailUrl;
    /**
     * The JSON key "_type" fills this field.
     */
    @SerializedName("_type")
    private EnumTitleType type = EnumTitleType.TITLE;

    /**
     * The accessors use the TitleNo name for the field titleno.
     */
    public int getTitleNo() {
        return titleno;
    }

    public void setTitleNo(int titleNo) {
        this.titleno = titleNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public EnumLevelType getLevel() {
        return level;
    }

    public void setLevel(EnumLevelType level) {
        this.level = level;
    }

    public ThumbnailUrl getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(ThumbnailUrl thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public EnumTitleType getType() {
        return type;
    }

    public void setType(EnumTitleType type) {
        this.type = type;
    }
}
