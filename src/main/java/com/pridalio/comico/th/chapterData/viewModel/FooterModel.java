/*
 * Holds the values a chapter viewer footer shows, such as title, author and artist names, the
 * author comment, thumbnails, counts, favourite and like flags and whether a next or previous
 * chapter exists, and carries them between Android components as a Parcelable. Lombok's @Data
 * generates accessors, equals, hashCode and toString for the fields. A Parcel stores no field
 * names, so writeToParcel and the Parcel constructor must write and read the same fields in the
 * same order with the same types. CREATOR rebuilds instances through that constructor.
 */
package com.pridalio.comico.th.chapterData.viewModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridalio.comico.th.chapterData.serverModel.ButtonChapter;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.ui.chapterViewer.type.ItemType;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class FooterModel implements Parcelable {

    /**
     * Constants travel through the parcel by ordinal, so reordering or inserting them changes
     * which mode a written value decodes to.
     */
    public static enum FOOTER_MODE{
        NONE,
        FOOTER_INFO,
        FOOTER_INFO_NEXT,
        FOOTER_NEXT,
    }

    private int titleId;
    private int chapterId;
    private ItemType itemType;

    private int fragmentType = 100;
    private EnumLevelType levelType = EnumLevelType.WEBTOON;

    private int scrollType = 1;
    private int favoriteCount = 0;
    private int gooodCount = 0;

    private String title;
    private String authName;
    private String artistName;
    private String authorComment;
    private String authorThumbnailImageUrl;
    private String articleThumbnailUrl;
    private String checkStatus;

    private ButtonChapter buttonChapterObj;
    /**
     * Starts empty for a new instance, but after unparceling it is null if null was written,
     * because createStringArrayList returns null for a list written as null.
     */
    private List<String> dateUpdate = new ArrayList<>();

    /**
     * Only the no-arg constructor keeps this default; the Parcel constructor always overwrites it
     * and can set it to null.
     */
    private FOOTER_MODE footerMode = FOOTER_MODE.FOOTER_INFO;
    private int footerOffsetCount = 0;

    private boolean isFavority = false;
    private boolean isLike = false;
    private boolean isOutofContract = false;
    private boolean hasNext = false;
    private boolean hasPrev = false;

    private int screenWidth = 0;

    public FooterModel() {
    }

    protected FooterModel(Parcel in) {
        this.titleId = in.readInt();
        this.chapterId = in.readInt();
        int tmpItemType = in.readInt();
        // -1 restores null; any other value indexes values(), so a written ordinal of 2 becomes
        // the third constant.
        this.itemType = tmpItemType == -1 ? null : ItemType.values()[tmpItemType];
        this.fragmentType = in.readInt();
        int tmpLevelType = in.readInt();
        this.levelType = tmpLevelType == -1 ? null : EnumLevelType.values()[tmpLevelType];
        this.scrollType = in.readInt();
        this.favoriteCount = in.readInt();
        this.gooodCount = in.readInt();
        this.title = in.readString();
        this.authName = in.readString();
        this.artistName = in.readString();
        this.authorComment = in.readString();
        this.authorThumbnailImageUrl = in.readString();
        this.articleThumbnailUrl = in.readString();
        this.checkStatus = in.readString();
        // ButtonChapter's class loader is used to instantiate the nested Parcelable; the result is
        // null if null was written.
        this.buttonChapterObj = in.readParcelable(ButtonChapter.class.getClassLoader());
        this.dateUpdate = in.createStringArrayList();
        int tmpFooterMode = in.readInt();
        this.footerMode = tmpFooterMode == -1 ? null : FOOTER_MODE.values()[tmpFooterMode];
        this.footerOffsetCount = in.readInt();
        // Each flag is one byte, and any nonzero byte reads as true.
        this.isFavority = in.readByte() != 0;
        this.isLike = in.readByte() != 0;
        this.isOutofContract = in.readByte() != 0;
        this.hasNext = in.readByte() != 0;
        this.hasPrev = in.readByte() != 0;
        this.screenWidth = in.readInt();
    }

    public static final Creator<FooterModel> CREATOR = new Creator<FooterModel>() {
        @Override
        public FooterModel createFromParcel(Parcel source) {
            return new FooterModel(source);
        }

        @Override
        public FooterModel[] newArray(int size) {
            return new FooterModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.titleId);
        dest.writeInt(this.chapterId);
        // Ordinals start at 0, so -1 can mark a null enum without clashing with a real constant.
        dest.writeInt(this.itemType == null ? -1 : this.itemType.ordinal());
        dest.writeInt(this.fragmentType);
        dest.writeInt(this.levelType == null ? -1 : this.levelType.ordinal());
        dest.writeInt(this.scrollType);
        dest.writeInt(this.favoriteCount);
        dest.writeInt(this.gooodCount);
        dest.writeString(this.title);
        dest.writeString(this.authName);
        dest.writeString(this.artistName);
        dest.writeString(this.authorComment);
        dest.writeString(this.authorThumbnailImageUrl);
        dest.writeString(this.articleThumbnailUrl);
        dest.writeString(this.checkStatus);
        // The write flags are passed on unchanged to the nested object.
        dest.writeParcelable(this.buttonChapterObj, flags);
        dest.writeStringList(this.dateUpdate);
        dest.writeInt(this.footerMode == null ? -1 : this.footerMode.ordinal());
        dest.writeInt(this.footerOffsetCount);
        // Booleans are written as 1 or 0 because the constructor reads them back with readByte.
        dest.writeByte(this.isFavority ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLike ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOutofContract ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasNext ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasPrev ? (byte) 1 : (byte) 0);
        dest.writeInt(this.screenWidth);
    }
}
