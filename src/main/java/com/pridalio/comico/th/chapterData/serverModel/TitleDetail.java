/*
 * Models a title's detail record (names, author, status, thumbnails, pricing, publish days,
 * counts, genres, discount and video chapter data) and flattens it into an Android Parcel for
 * passing between components. writeToParcel and the Parcel constructor must handle the same fields
 * in the same order. The nested TitleStatus, ThumbnailUrl, Discount and Genre objects go through
 * their own parcelable code. @Data provides equals, hashCode, toString and the accessors, except
 * setFavorite, which is written by hand.
 */
package com.pridalio.comico.th.chapterData.serverModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

@Data
public class TitleDetail implements Parcelable {

    private String _type;
    private int id;
    private String name;
    private String flag_code;
    private String editor_description;
    private String level;
    private String author;
    private String copy;
    private TitleStatus status;
    private ThumbnailUrl thumbnailUrl;
    private String chargeType;
    /**
     * Held as a char, so it ranges from 0 to 65535. It is written as an int and cast back to char
     * on read, which returns the same value.
     */
    private char eventcoin;
    private boolean isFullCharge;
    private String synopsis;
    private List<String> publishDays;
    private int likeCount;
    private int favoriteCount;
    private List<Genre> genreList;
    private boolean isFavorite;
    private Discount disCount;
    private String teamMember;
    private int rentalCycle;
    private int videoChapterCount;
    private int firstVideoChapterId;
    private int readtotalcnt;
    private String prepareDescription;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._type);
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.flag_code);
        dest.writeString(this.editor_description);
        dest.writeString(this.level);
        dest.writeString(this.author);
        dest.writeString(this.copy);
        // writeParcelable stores the object's class name, or a null marker, so that readParcelable
        // can rebuild the object or return null.
        dest.writeParcelable(this.status, flags);
        dest.writeParcelable(this.thumbnailUrl, flags);
        dest.writeString(this.chargeType);
        dest.writeInt(this.eventcoin);
        // Each boolean is written as one byte, 1 or 0. On read, any nonzero byte becomes true.
        dest.writeByte(this.isFullCharge ? (byte) 1 : (byte) 0);
        dest.writeString(this.synopsis);
        // A null list is written as a null marker, and createStringArrayList then returns null, so
        // a missing list stays null instead of becoming empty.
        dest.writeStringList(this.publishDays);
        dest.writeInt(this.likeCount);
        dest.writeInt(this.favoriteCount);
        // Written without class names, so the read side must be given Genre.CREATOR to rebuild
        // each element; a null list also comes back as null.
        dest.writeTypedList(this.genreList);
        dest.writeByte(this.isFavorite ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.disCount, flags);
        dest.writeString(this.teamMember);
        dest.writeInt(this.rentalCycle);
        dest.writeInt(this.videoChapterCount);
        dest.writeInt(this.firstVideoChapterId);
        dest.writeInt(this.readtotalcnt);
        dest.writeString(this.prepareDescription);
    }

    public TitleDetail() {
    }

    protected TitleDetail(Parcel in) {
        this._type = in.readString();
        this.id = in.readInt();
        this.name = in.readString();
        this.flag_code = in.readString();
        this.editor_description = in.readString();
        this.level = in.readString();
        this.author = in.readString();
        this.copy = in.readString();
        this.status = in.readParcelable(TitleStatus.class.getClassLoader());
        this.thumbnailUrl = in.readParcelable(ThumbnailUrl.class.getClassLoader());
        this.chargeType = in.readString();
        this.eventcoin = (char)in.readInt();
        this.isFullCharge = in.readByte() != 0;
        this.synopsis = in.readString();
        this.publishDays = in.createStringArrayList();
        this.likeCount = in.readInt();
        this.favoriteCount = in.readInt();
        this.genreList = in.createTypedArrayList(Genre.CREATOR);
        this.isFavorite = in.readByte() != 0;
        this.disCount = in.readParcelable(Discount.class.getClassLoader());
        this.teamMember = in.readString();
        this.rentalCycle = in.readInt();
        this.videoChapterCount = in.readInt();
        this.firstVideoChapterId = in.readInt();
        this.readtotalcnt = in.readInt();
        this.prepareDescription = in.readString();
    }

    public static final Creator<TitleDetail> CREATOR = new Creator<TitleDetail>() {
        public TitleDetail createFromParcel(Parcel source) {
            return new TitleDetail(source);
        }

        public TitleDetail[] newArray(int size) {
            return new TitleDetail[size];
        }
    };

    /**
     * Because this setter is written by hand, Lombok does not generate its own method with this
     * name. It only assigns the flag.
     */
    public void setFavorite(boolean bool) {
        this.isFavorite = bool;
    }
}
