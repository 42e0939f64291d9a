/*
 * Describes one gift item inside a reward: a title, a thumbnail, a quantity, an ads bonus, a
 * linked title id and a target type.
 */
package com.pridalio.comico.th.data.calendar;

import com.pridalio.comico.th.enums.EnumGiftType;

public class PassGift {
    private String title;
    private String thumbnail;

    public int getAdsBonus() {
        return adsBonus;
    }

    private int adsBonus;
    private int quantity;
    private int titleId;
    /**
     * This starts as WEBTOON whenever the object is built through its no-arg constructor, which
     * Gson uses. The default therefore holds when the source leaves target out, and no setter can
     * change it.
     */
    private EnumGiftType target = EnumGiftType.WEBTOON;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public EnumGiftType getTarget() {
        return target;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getTitleId() {
        return titleId;
    }

    private String shortDescription;

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }
}
