/*
 * Records one read chapter, with its title, author, level, read time and thumbnails, and moves it
 * between Android components as a Parcelable. Lombok's @Data supplies accessors, equals, hashCode
 * and toString. writeToParcel and the Parcel constructor keep the same twelve fields in the same
 * order.
 */
package com.pridalio.comico.th.chapterData.serverModel;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class ChapterHistory implements Parcelable {

    private String _type;

    private int titleId;

    private int id;

    private String name;

    private String level;

    private String titleName;

    private String author;

    private String readAt;

    private String viewType;

    private String thumbnailImageUrl;

    private String thumbnailImageVerticalUrl;

    private String titleThumbnail;

    public int describeContents() {
        return 0;
    }

    /**
     * Defines the parcel layout: _type first, then the two ints, then the remaining strings. The
     * constructor below must read them back in this sequence.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._type);
        dest.writeInt(this.titleId);
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.level);
        dest.writeString(this.titleName);
        dest.writeString(this.author);
        dest.writeString(this.readAt);
        dest.writeString(this.viewType);
        dest.writeString(this.thumbnailImageUrl);
        dest.writeString(this.thumbnailImageVerticalUrl);
        dest.writeString(this.titleThumbnail);
    }

    protected ChapterHistory(Parcel in) {
        this._type = in.readString();
        this.titleId = in.readInt();
        this.id = in.readInt();
        this.name = in.readString();
        this.level = in.readString();
        this.titleName = in.readString();
        this.author = in.readString();
        this.readAt = in.readString();
        this.viewType = in.readString();
        this.thumbnailImageUrl = in.readString();
        this.thumbnailImageVerticalUrl = in.readString();
        this.titleThumbnail = in.readString();
    }

    public static final Creator<ChapterHistory> CREATOR = new Creator<ChapterHistory>() {
        @Override
        public ChapterHistory createFromParcel(Parcel source) {
            return new ChapterHistory(source);
        }

        @Override
        public ChapterHistory[] newArray(int size) {
            return new ChapterHistory[size];
        }
    };
}
