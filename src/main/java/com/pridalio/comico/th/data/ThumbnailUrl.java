/*
 * Holds the URLs for one title's thumbnail: a general url plus large, medium, vertical, horizontal
 * and square variants. Every field starts as null and the setters store values as given, with no
 * checks. TitleVO fills an instance in two ways. It copies keys one by one from the JSON thumbnail
 * map, or it puts one plain-string thumbnail into every slot.
 */
package com.pridalio.comico.th.data;

import java.io.Serializable;

public class ThumbnailUrl implements Serializable {
    /**
     * TitleVO.getThumbnailUrl always fills this slot from the JSON map's "url" key, while it fills
     * the size-specific slots only when their keys are present.
     */
    private String url;
    private String titleLargeUrl;
    private String titleMediumUrl;
    private String titleVerticalUrl;
    private String titleHorizontalUrl;
    private String titleSquareUrl;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitleLargeUrl(String titleLargeUrl) {
        this.titleLargeUrl = titleLargeUrl;
    }

    public void setTitleMediumUrl(String titleMediumUrl) {
        this.titleMediumUrl = titleMediumUrl;
    }

    public void setTitleVerticalUrl(String titleVerticalUrl) {
        this.titleVerticalUrl = titleVerticalUrl;
    }

    public void setTitleHorizontalUrl(String titleHorizontalUrl) {
        this.titleHorizontalUrl = titleHorizontalUrl;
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

    public void setTitleSquareUrl(String titleSquareUrl) {
        this.titleSquareUrl = titleSquareUrl;
    }
}
