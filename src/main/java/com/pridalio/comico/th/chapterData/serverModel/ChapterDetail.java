/*
 * Holds one chapter's display, author, like, sale and purchase fields as a mutable bean, filled
 * through its setters and read through its getters. As an Android Parcelable it can be flattened
 * into a Parcel, with its nested button, sale-policy and purchase objects, and rebuilt by CREATOR
 * through the protected Parcel constructor. writeToParcel and that constructor must handle the
 * same fields in the same order. ChapterList relies on CREATOR to rebuild lists of these chapters.
 */
package com.pridalio.comico.th.chapterData.serverModel;

import android.os.Parcel;
import android.os.Parcelable;

public class ChapterDetail implements Parcelable {
    private int id;

    private String name;

    private String thumbnailImageUrl;

    private String thumbnailImageVerticalUrl;

    private String passType;

    /**
     * Unlike the other reference fields this one starts non-null, until a setter or the Parcel
     * constructor replaces it. The Parcel constructor assigns whatever string was written, which
     * can be null.
     */
    private String purchaseType = "";

    private int displayOrder;

    private int likeCount;

    private String titleName;

    private int titleId;

    private String viewType;

    private String author;

    private String authorComment;

    private String authorThumbnailImageUrl;

    private boolean isLike;

    private ButtonChapter buttonChapter;

    private ChapterSalePolicy salePolicy;

    private ChapterPurchaseInfo purchaseInfo;

    private String openedAt;

    private boolean isUpdated;

    private boolean isAdultContent;

    private boolean isRead;

    private boolean isAdultMContent;

    public void setAdultContent(boolean adultContent) {
        isAdultContent = adultContent;
    }

    public void setAdultMContent(boolean adultMContent) {
        isAdultMContent = adultMContent;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuthorComment(String authorComment) {
        this.authorComment = authorComment;
    }

    public void setAuthorThumbnailImageUrl(String authorThumbnailImageUrl) {
        this.authorThumbnailImageUrl = authorThumbnailImageUrl;
    }

    public void setButtonChapter(ButtonChapter buttonChapter) {
        this.buttonChapter = buttonChapter;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenedAt(String openedAt) {
        this.openedAt = openedAt;
    }

    public void setPassType(String passType) {
        this.passType = passType;
    }

    public void setPurchaseInfo(ChapterPurchaseInfo purchaseInfo) {
        this.purchaseInfo = purchaseInfo;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setSalePolicy(ChapterSalePolicy salePolicy) {
        this.salePolicy = salePolicy;
    }

    public void setThumbnailImageUrl(String thumbnailImageUrl) {
        this.thumbnailImageUrl = thumbnailImageUrl;
    }

    public void setThumbnailImageVerticalUrl(String thumbnailImageVerticalUrl) {
        this.thumbnailImageVerticalUrl = thumbnailImageVerticalUrl;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public void setUpdated(boolean updated) {
        isUpdated = updated;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    @Override
    public String toString() {
        // Fields appear in writeToParcel's order, titleId first, so a log line can be checked
        // against the parcel layout. Nested objects print through their own toString, and null
        // references print as "null".
        return "ChapterDetail(titleId=" + this.getTitleId() + ", id=" + this.getId() + ", name=" + this.getName() + ", thumbnailImageUrl=" + this.getThumbnailImageUrl() + ", thumbnailImageVerticalUrl=" + this.getThumbnailImageVerticalUrl() + ", passType=" + this.getPassType() + ", displayOrder=" + this.getDisplayOrder() + ", likeCount=" + this.getLikeCount() + ", titleName=" + this.getTitleName() + ", viewType=" + this.getViewType() + ", author=" + this.getAuthor() + ", authorComment=" + this.getAuthorComment() + ", authorThumbnailImageUrl=" + this.getAuthorThumbnailImageUrl() + ", isLike=" + this.isLike() + ", buttonChapter=" + this.getButtonChapter() + ", salePolicy=" + this.getSalePolicy() + ", purchaseInfo=" + this.getPurchaseInfo() + ", purchaseType=" + this.getPurchaseType() + ", openedAt=" + this.getOpenedAt() + ", isUpdated=" + this.isUpdated() + ", isAdultContent=" + this.isAdultContent() + ", isRead=" + this.isRead() + ", isAdultMContent=" + this.isAdultMContent() + ")";
    }

    public int getTitleId() {
        return this.titleId;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getThumbnailImageUrl() {
        return this.thumbnailImageUrl;
    }

    public String getThumbnailImageVerticalUrl() {
        return this.thumbnailImageVerticalUrl;
    }

    public String getPassType() {
        return this.passType;
    }

    public int getDisplayOrder() {
        return this.displayOrder;
    }

    public int getLikeCount() {
        return this.likeCount;
    }

    public String getTitleName() {
        return this.titleName;
    }

    public String getViewType() {
        return this.viewType;
    }

    public String getAuthor() {
        return this.author;
    }

    public String getAuthorComment() {
        return this.authorComment;
    }

    public String getAuthorThumbnailImageUrl() {
        return this.authorThumbnailImageUrl;
    }

    public boolean isLike() {
        return this.isLike;
    }

    public ButtonChapter getButtonChapter() {
        return this.buttonChapter;
    }

    public ChapterSalePolicy getSalePolicy() {
        return this.salePolicy;
    }

    public ChapterPurchaseInfo getPurchaseInfo() {
        return this.purchaseInfo;
    }

    /**
     * Used when a chapter is built field by field through the setters. Every field keeps its Java
     * default except purchaseType.
     */
    public ChapterDetail() {
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel reads are positional and carry no field tags. The Parcel constructor must
        // therefore read exactly these types in exactly this order. Adding, removing or reordering
        // a field here without the same change there shifts every later value.
        dest.writeInt(this.titleId);
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.thumbnailImageUrl);
        dest.writeString(this.thumbnailImageVerticalUrl);
        dest.writeString(this.passType);
        dest.writeInt(this.displayOrder);
        dest.writeInt(this.likeCount);
        dest.writeString(this.titleName);
        dest.writeString(this.viewType);
        dest.writeString(this.author);
        dest.writeString(this.authorComment);
        dest.writeString(this.authorThumbnailImageUrl);
        // Each boolean goes out as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isLike ? (byte) 1 : (byte) 0);
        // writeParcelable records each nested object's class name before its contents and writes a
        // null marker for a null reference. A missing button, sale policy or purchase info
        // therefore comes back as null.
        dest.writeParcelable(this.buttonChapter, flags);
        dest.writeParcelable(this.salePolicy, flags);
        dest.writeParcelable(this.purchaseInfo, flags);
        // purchaseType is written after the three nested objects even though it is declared
        // earlier. Its read position must follow this sequence, not the declaration order.
        dest.writeString(this.purchaseType);
        dest.writeString(this.openedAt);
        dest.writeByte(this.isUpdated ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAdultContent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRead ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAdultMContent ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel step for step. CREATOR calls it with a Parcel positioned at the start
     * of a written ChapterDetail.
     */
    protected ChapterDetail(Parcel in) {
        this.titleId = in.readInt();
        this.id = in.readInt();
        this.name = in.readString();
        this.thumbnailImageUrl = in.readString();
        this.thumbnailImageVerticalUrl = in.readString();
        this.passType = in.readString();
        this.displayOrder = in.readInt();
        this.likeCount = in.readInt();
        this.titleName = in.readString();
        this.viewType = in.readString();
        this.author = in.readString();
        this.authorComment = in.readString();
        this.authorThumbnailImageUrl = in.readString();
        // Any nonzero byte counts as true, matching the 1 or 0 written above.
        this.isLike = in.readByte() != 0;
        // Passes the nested type's own class loader so the Parcel can load the class whose name
        // writeParcelable recorded.
        this.buttonChapter = in.readParcelable(ButtonChapter.class.getClassLoader());
        this.salePolicy = in.readParcelable(ChapterSalePolicy.class.getClassLoader());
        this.purchaseInfo = in.readParcelable(ChapterPurchaseInfo.class.getClassLoader());
        this.purchaseType = in.readString();
        this.openedAt = in.readString();
        this.isUpdated = in.readByte() != 0;
        this.isAdultContent = in.readByte() != 0;
        this.isRead = in.readByte() != 0;
        this.isAdultMContent = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances. ChapterList
     * also passes it to createTypedArrayList.
     */
    public static final Creator<ChapterDetail> CREATOR = new Creator<ChapterDetail>() {
        @Override
        public ChapterDetail createFromParcel(Parcel source) {
            return new ChapterDetail(source);
        }

        @Override
        public ChapterDetail[] newArray(int size) {
            // Returns an array of the requested length with every slot null, for Parcel to fill
            // when reading typed arrays.
            return new ChapterDetail[size];
        }
    };

    public String getPurchaseType() {
        return this.purchaseType;
    }

    public String getOpenedAt() {
        return this.openedAt;
    }

    public boolean isUpdated() {
        return this.isUpdated;
    }

    public boolean isAdultContent() {
        return this.isAdultContent;
    }

    public boolean isRead() {
        return this.isRead;
    }

    public boolean isAdultMContent() {
        return this.isAdultMContent;
    }
}
