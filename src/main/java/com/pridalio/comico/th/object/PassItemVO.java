/*
 * Holds one pass entry as mutable fields, each with a direct getter and setter, filled from JSON
 * and read from PassListResponse's list. Title type, level and status arrive as the project's enum
 * and data types, while the dates stay as text. No accessor checks or derives a value.
 */
package com.pridalio.comico.th.object;

import com.google.gson.annotations.SerializedName;
import com.pridalio.comico.th.data.Status;
import com.pridalio.comico.th.data.ThumbnailUrl;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.enums.EnumTitleType;

public class PassItemVO {

    private int id;
    /**
     * Gson fills this field from the key "_type" rather than "type". The other fields are matched
     * by their own names unless the Gson instance sets a naming policy.
     */
    @SerializedName("_type")
    private EnumTitleType type;
    private String name;
    private String flag_code;
    private String editor_description;

    private EnumLevelType level;
    private String author;
    private String copy;
    private Status status;
    /**
     * The field keeps its "is" prefix while the accessors are isInPackage and setInPackage. Gson
     * sets the field by reflection, not through these methods.
     */
    private boolean isInPackage;
    private ThumbnailUrl thumbnailUrl;

    private String chargeType;
    private int rentalCycle;
    /**
     * publishedDt and expireddt stay unparsed strings; nothing here turns them into times.
     */
    private String publishedDt;
    private long remainingTime;
    private boolean push;
    private String expireddt;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public EnumTitleType getType() {
        return type;
    }

    public void setType(EnumTitleType type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFlag_code() {
        return flag_code;
    }

    public void setFlag_code(String flag_code) {
        this.flag_code = flag_code;
    }

    public String getEditor_description() {
        return editor_description;
    }

    public void setEditor_description(String editor_description) {
        this.editor_description = editor_description;
    }

    public EnumLevelType getLevel() {
        return level;
    }

    public void setLevel(EnumLevelType level) {
        this.level = level;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCopy() {
        return copy;
    }

    public void setCopy(String copy) {
        this.copy = copy;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public boolean isInPackage() {
        return isInPackage;
    }

    public void setInPackage(boolean isInPackage) {
        this.isInPackage = isInPackage;
    }

    public ThumbnailUrl getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(ThumbnailUrl thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getChargeType() {
        return chargeType;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public int getRentalCycle() {
        return rentalCycle;
    }

    public void setRentalCycle(int rentalCycle) {
        this.rentalCycle = rentalCycle;
    }

    public String getPublishedDt() {
        return publishedDt;
    }

    public void setPublishedDt(String publishedDt) {
        this.publishedDt = publishedDt;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public boolean isPush() {
        return push;
    }

    public void setPush(boolean push) {
        this.push = push;
    }

    public String getExpireddt() {
        return expireddt;
    }

    public void setExpireddt(String expireddt) {
        this.expireddt = expireddt;
    }
}
