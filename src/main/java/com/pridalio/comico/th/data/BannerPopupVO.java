/*
 * Holds one banner popup read from JSON, with its display settings and a list of components that
 * getComponentIndex cycles through by advancing indexShow.
 */
package com.pridalio.comico.th.data;

import com.google.gson.annotations.SerializedName;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.data.model.BannerSetComponent;
import com.pridalio.comico.th.enums.EnumBannerTargetType;

import java.util.ArrayList;

public class BannerPopupVO extends BaseVO {
    @SerializedName("id")
    private int ID;
    private String name;
    private String description;
    private String imageUrl;
    public String[] display;
    private String appearOption;
    private String color;
    private EnumBannerTargetType urlTarget;
    private String urlParameter1;
    private String urlParameter2;
    private String textButton;
    private int hideButton;
    private String platform;
    /**
     * Starts as true and changes only through setDisplay.
     */
    private boolean isDisplay = true;
    private ArrayList<BannerSetComponent> component;
    /**
     * Position of the next component for getComponentIndex to return; it is kept between calls.
     */
    private int indexShow = 0;

    public int getID() {
        return ID;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String[] getDisplay() {
        return display;
    }

    public String getAppearOption() {
        return appearOption;
    }

    public EnumBannerTargetType getUrlTarget() {
        return urlTarget;
    }

    public String getUrlParameter1() {
        return urlParameter1;
    }

    public String getUrlParameter2() {
        return urlParameter2;
    }

    public boolean isDisplay() {
        return isDisplay;
    }

    public void setDisplay(boolean display) {
        isDisplay = display;
    }

    public ArrayList<BannerSetComponent> getComponent() {
        return component;
    }

    public int getIndexShow() {
        return indexShow;
    }

    public void setIndexShow(int indexShow) {
        this.indexShow = indexShow;
    }

    public String getColor() {
        return color;
    }

    /**
     * Returns the hideButton value unchanged.
     */
    public int getShowButton() {
        return hideButton;
    }

    public String getTextButton() {
        return textButton;
    }

    /**
     * Returns the current indexShow and advances it. Once indexShow reaches the list size, it
     * resets to 1 and the method returns 0, so three components give 0, 1, 2, 0, 1, 2. An empty
     * list returns 0 and leaves indexShow unchanged.
     */
    public int getComponentIndex() {
        int idx = 0;
        if (!getComponent().isEmpty()) {
            if (getComponent().size() > getIndexShow()) {
                idx = getIndexShow();
                setIndexShow(getIndexShow() + 1);
            } else {
                setIndexShow(1);
            }
        }
        return idx;
    }
}
