/*
 * Holds the image URLs for one title: a general url plus large, medium, vertical, horizontal and
 * square variants. Each is read from the JSON key of the same name and marked @Expose, so a Gson
 * instance set to require exposure still maps it. Plain getters and setters give access to them.
 */
package com.pridalio.comico.th.object.recommend;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThumbnailUrl {

    /**
     * The general image link, kept apart from the shaped title variants below. Any of these fields
     * stays null when its key is absent.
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

    /**
     * Setters only assign; no validation or fallback happens here, so a variant that is never set
     * stays null.
     */
    public void setTitleSquareUrl(String titleSquareUrl) {
        this.titleSquareUrl = titleSquareUrl;
    }

}
