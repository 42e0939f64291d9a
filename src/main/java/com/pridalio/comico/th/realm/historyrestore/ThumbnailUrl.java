/*
 * Holds a title's set of image URLs as Gson reads them from the nested "thumbnailUrl" JSON object.
 * ThumbnailUrlEntityMapper copies its six strings into a ThumbnailUrlEntity, so this class is the
 * shape read from JSON and that one is the form used after mapping.
 */
package com.pridalio.comico.th.realm.historyrestore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Each field matches its JSON key exactly, and any key missing from the response leaves its URL
 * null. No URL is checked or normalized here.
 */
public class ThumbnailUrl {

    /**
     * Adding a field here does not carry it into ThumbnailUrlEntity. The mapper and that class's
     * constructor must be extended at the same time.
     */
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("titleLargeUrl")
    @Expose
    private String titleLargeUrl;
    @SerializedName("titleMediumUrl")
    @Expose
    private String titleMediumUrl;
    @SerializedName("titleVerticalUrl")
    @Expose
    private String titleVerticalUrl;
    @SerializedName("titleHorizontalUrl")
    @Expose
    private String titleHorizontalUrl;
    @SerializedName("titleSquareUrl")
    @Expose
    private String titleSquareUrl;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitleLargeUrl() {
        return titleLargeUrl;
    }

    public void setTitleLargeUrl(String titleLargeUrl) {
        this.titleLargeUrl = titleLargeUrl;
    }

    public String getTitleMediumUrl() {
        return titleMediumUrl;
    }

    public void setTitleMediumUrl(String titleMediumUrl) {
        this.titleMediumUrl = titleMediumUrl;
    }

    public String getTitleVerticalUrl() {
        return titleVerticalUrl;
    }

    public void setTitleVerticalUrl(String titleVerticalUrl) {
        this.titleVerticalUrl = titleVerticalUrl;
    }

    public String getTitleHorizontalUrl() {
        return titleHorizontalUrl;
    }

    public void setTitleHorizontalUrl(String titleHorizontalUrl) {
        this.titleHorizontalUrl = titleHorizontalUrl;
    }

    public String getTitleSquareUrl() {
        return titleSquareUrl;
    }

    public void setTitleSquareUrl(String titleSquareUrl) {
        this.titleSquareUrl = titleSquareUrl;
    }

}
