/*
 * Mutable holder for one banner entry: an image URL, an EnumBannerTargetType and two free string
 * parameters. It is filled only through its setters, with no checks, so each field reads null
 * until set.
 */
package com.melralin.remote.entities.popup;

public class BannerSetComponent {
    private String imageUrl;
    /**
     * Stored as the enum itself, so this stays null when unset rather than getting the TITLE
     * fallback of getEnumByType.
     */
    private EnumBannerTargetType urlTarget;
    private String urlParameter1;
    private String urlParameter2;


    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public EnumBannerTargetType getUrlTarget() {
        return urlTarget;
    }

    public void setUrlTarget(EnumBannerTargetType urlTarget) {
        this.urlTarget = urlTarget;
    }

    public String getUrlParameter1() {
        return urlParameter1;
    }

    public void setUrlParameter1(String urlParameter1) {
        this.urlParameter1 = urlParameter1;
    }

    public String getUrlParameter2() {
        return urlParameter2;
    }

    public void setUrlParameter2(String urlParameter2) {
        this.urlParameter2 = urlParameter2;
    }
}
