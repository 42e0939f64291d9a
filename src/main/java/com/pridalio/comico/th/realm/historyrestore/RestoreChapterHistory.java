/*
 * Gson model for one chapter entry in a restored title's history, holding the chapter, its parent
 * title, its reading time and its thumbnail URLs. createChapterList reads the id, the name, readAt
 * and the two chapter thumbnail URLs.
 */
package com.pridalio.comico.th.realm.historyrestore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RestoreChapterHistory {

    /**
     * Category tag sent under the _type key; createChapterList derives the content type from the
     * title's level and type name instead.
     */
    @SerializedName("_type")
    @Expose
    private String type;

    /**
     * Boxed, so an absent key reads as null; the restore path takes the title id from the
     * enclosing title entry rather than from this field.
     */
    @SerializedName("titleId")
    @Expose
    private Integer titleId;

    /**
     * Boxed, so a missing key leaves null; createChapterList unboxes it for the article id and
     * key, and therefore requires it to be present.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("level")
    @Expose
    private String level;

    @SerializedName("titleName")
    @Expose
    private String titleName;

    @SerializedName("author")
    @Expose
    private String author;

    /**
     * Kept as the server's text and converted to the long read time by Utils.getDateValue when the
     * article is rebuilt.
     */
    @SerializedName("readAt")
    @Expose
    private String readAt;

    @SerializedName("viewType")
    @Expose
    private String viewType;

    @SerializedName("thumbnailImageUrl")
    @Expose
    private String thumbnailImageUrl;

    /**
     * Becomes the article's vertical thumbnail path, while thumbnailImageUrl fills the regular
     * one.
     */
    @SerializedName("thumbnailImageVerticalUrl")
    @Expose
    private String thumbnailImageVerticalUrl;

    @SerializedName("titleThumbnail")
    @Expose
    private String titleThumbnail;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getTitleId() {
        return titleId;
    }

    public void setTitleId(Integer titleId) {
        this.titleId = titleId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getReadAt() {
        return readAt;
    }

    public void setReadAt(String readAt) {
        this.readAt = readAt;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public String getThumbnailImageUrl() {
        return thumbnailImageUrl;
    }

    public void setThumbnailImageUrl(String thumbnailImageUrl) {
        this.thumbnailImageUrl = thumbnailImageUrl;
    }

    public String getThumbnailImageVerticalUrl() {
        return thumbnailImageVerticalUrl;
    }

    public void setThumbnailImageVerticalUrl(String thumbnailImageVerticalUrl) {
        this.thumbnailImageVerticalUrl = thumbnailImageVerticalUrl;
    }

    public String getTitleThumbnail() {
        return titleThumbnail;
    }

    public void setTitleThumbnail(String titleThumbnail) {
        this.titleThumbnail = titleThumbnail;
    }
}
