/*
 * Serializable holder for one gift: its id, texts, quantity, expiry, image, pass title, status,
 * target kind and the comic and novel titles it covers. Each getter returns the stored value,
 * except that the two title lists are replaced by empty ones when null.
 */
package com.pridalio.comico.th.data;

import com.pridalio.comico.th.enums.EnumGiftRentalType;
import com.pridalio.comico.th.enums.EnumYesNo;

import java.io.Serializable;
import java.util.ArrayList;

public class GiftObject implements Serializable {

    private int id;

    private String shortDescription;

    private int quantity;

    /**
     * Read and written through getDateExpire and setDateExpire.
     */
    private String expireddt;

    private String name;

    private String imageUrl;

    private PassTitleVO passTitle;

    /**
     * Starts as No until set.
     */
    private EnumYesNo status = EnumYesNo.No;

    /**
     * Starts as WEBTOON until set.
     */
    private EnumGiftRentalType target = EnumGiftRentalType.WEBTOON;

    private ArrayList<GiftTitleVO> comicTitles;

    private ArrayList<GiftTitleVO> novelTitles;

    public GiftObject() {
        // Do no-thing
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getDateExpire() {
        return expireddt;
    }

    public void setDateExpire(String dateExpire) {
        this.expireddt = dateExpire;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public PassTitleVO getPassTitle() {
        return passTitle;
    }

    public void setPassTitle(PassTitleVO passTitle) {
        this.passTitle = passTitle;
    }

    public ArrayList<GiftTitleVO> getComicTitles() {
        // A null list yields a new empty list that is not stored, so items added to it are lost.
        // Use setComicTitles to attach a list.
        return comicTitles == null ? new ArrayList<GiftTitleVO>() : comicTitles;
    }

    public void setComicTitles(ArrayList<GiftTitleVO> comicTitles) {
        this.comicTitles = comicTitles;
    }

    public ArrayList<GiftTitleVO> getNovelTitles() {
        // Handles null the same way as getComicTitles.
        return novelTitles == null ? new ArrayList<GiftTitleVO>() : novelTitles;
    }

    public void setNovelTitles(ArrayList<GiftTitleVO> novelTitles) {
        this.novelTitles = novelTitles;
    }

    /**
     * Returns the enum, not a boolean, despite the is prefix.
     */
    public EnumYesNo isStatus() {
        return status;
    }

    public void setStatus(EnumYesNo status) {
        this.status = status;
    }

    public EnumGiftRentalType getTarget() {
        return target;
    }

    public void setTarget(EnumGiftRentalType target) {
        this.target = target;
    }

}
