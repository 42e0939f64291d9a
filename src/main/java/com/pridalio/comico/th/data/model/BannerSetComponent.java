/*
 * Holds one banner entry: an image URL, a target type from EnumBannerTargetType and two string
 * parameters. It has plain getters and setters and no checks.
 */
package com.pridalio.comico.th.data.model;

import com.pridalio.comico.th.enums.EnumBannerTargetType;

public class BannerSetComponent {
    private String imageUrl;
    /**
     * The two parameters below are stored independently of this value; nothing here ties their
     * contents to the chosen target.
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
