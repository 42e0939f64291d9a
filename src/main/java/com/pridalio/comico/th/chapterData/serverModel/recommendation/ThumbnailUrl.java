/*
 * Gson model of a title's image addresses in six variants: a generic url plus large, medium,
 * vertical, horizontal and square versions. TitleDetailRelatedMapper hands the whole object to its
 * thumbnail mapper rather than copying the strings itself.
 */
package com.pridalio.comico.th.chapterData.serverModel.recommendation;

import com.google.gson.annotations.SerializedName;

public class ThumbnailUrl {
    @SerializedName("url")
    private final String url;
    @SerializedName("titleLargeUrl")
    private final String titleLargeUrl;
    @SerializedName("titleMediumUrl")
    private final String titleMediumUrl;
    @SerializedName("titleVerticalUrl")
    private final String titleVerticalUrl;
    @SerializedName("titleHorizontalUrl")
    private final String titleHorizontalUrl;
    @SerializedName("titleSquareUrl")
    private final String titleSquareUrl;

    /**
     * All six parameters are String, in the same order as the fields, so swapping two still
     * compiles and silently exchanges the images. A key absent from the JSON leaves its field
     * null.
     */
    public ThumbnailUrl(String url, String titleLargeUrl, String titleMediumUrl, String titleVerticalUrl, String titleHorizontalUrl, String titleSquareUrl) {
        this.url = url;
        this.titleLargeUrl = titleLargeUrl;
        this.titleMediumUrl = titleMediumUrl;
        this.titleVerticalUrl = titleVerticalUrl;
        this.titleHorizontalUrl = titleHorizontalUrl;
        this.titleSquareUrl = titleSquareUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getTitleLargeUrl() {
        return titleLargeUrl;
    }

    public String getTitleMediumUrl() {
        return titleMediumUrl;
    }

    public String getTitleVerticalUrl() {
        return titleVerticalUrl;
    }

    public String getTitleHorizontalUrl() {
        return titleHorizontalUrl;
    }

    public String getTitleSquareUrl() {
        return titleSquareUrl;
    }
}
