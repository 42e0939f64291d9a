/*
 * Gson model of one recommended title. Each field is read from the JSON key named in its
 * @SerializedName. The class has no setters, so its values come only from parsing.
 */
package com.pridalio.comico.th.object.recommend;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.enums.EnumTitleType;

/**
 * One title of a RelatedTitleGroup.
 */
public class TitleList {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("level")
    @Expose
    private EnumLevelType level;
    /**
     * The JSON key "_type" fills type. Gson leaves an enum field null when the name matches no
     * constant, and this applies to level too.
     */
    @SerializedName("_type")
    @Expose
    private EnumTitleType type;
    @SerializedName("author")
    @Expose
    private String author;
    @SerializedName("copy")
    @Expose
    private String copy;
    @SerializedName("thumbnailUrl")
    @Expose
    private ThumbnailUrl thumbnailUrl;

    /**
     * Returns 0 when the JSON has no "id", since the field is a primitive int.
     */
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public EnumLevelType getLevel() {
        return level;
    }

    public EnumTitleType getType() {
        return type;
    }

    public String getAuthor() {
        return author;
    }

    public String getCopy() {
        return copy;
    }

    public ThumbnailUrl getThumbnailUrl() {
        return thumbnailUrl;
    }
}
