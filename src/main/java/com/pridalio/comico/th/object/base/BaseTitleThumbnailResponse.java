/*
 * Groups the image URLs of a title, decoded by Gson from the "thumbnailUrl" object of
 * BaseTitleResponse, with one getter for each size or shape.
 */
package com.pridalio.comico.th.object.base;

import com.google.gson.annotations.SerializedName;

public class BaseTitleThumbnailResponse {

    /**
     * Maps the plain "url" key, while the other fields map keys prefixed with "title". Any key
     * absent from the JSON leaves its field null.
     */
    @SerializedName("url")
    private String mUrl;

    @SerializedName("titleLargeUrl")
    private String mLargeUrl;

    @SerializedName("titleMediumUrl")
    private String mMediumUrl;

    @SerializedName("titleVerticalUrl")
    private String mVerticalUrl;

    @SerializedName("titleHorizontalUrl")
    private String mHorizontalUrl;

    @SerializedName("titleSquareUrl")
    private String mSquareUrl;

    public String getUrl() {
        return mUrl;
    }

    public String getLargeUrl() {
        return mLargeUrl;
    }

    public String getMediumUrl() {
        return mMediumUrl;
    }

    public String getVerticalUrl() {
        return mVerticalUrl;
    }

    public String getHorizontalUrl() {
        return mHorizontalUrl;
    }

    public String getSquareUrl() {
        return mSquareUrl;
    }
}
