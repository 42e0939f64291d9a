/*
 * Carries twelve title, chapter and sharing fields between Android components as a Parcel.
 * writeToParcel and the Parcel constructor move the fields in one fixed order, and CREATOR calls
 * that constructor to rebuild instances.
 */
package com.pridalio.comico.th.chapterData.viewModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridalio.comico.th.chapterData.serverModel.ThumbnailUrl;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates getters, setters, equals, hashCode and toString, and NoArgsConstructor adds a
 * public empty constructor beside the protected Parcel one.
 */
@Data
@NoArgsConstructor
public class ChapterShareModel implements Parcelable{

    int titleId;
    String titleName;
    String description;
    ThumbnailUrl thumbnailUrl;
    boolean isVertical;
    String author;
    String ChapterName;
    String shareUrl;
    String shareWord;
    String nClickTag;
    String titleType;
    String levelType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: the Parcel constructor reads in exactly this sequence, so
        // any added, removed or moved field must be mirrored there or later fields read wrong
        // values.
        dest.writeInt(this.titleId);
        dest.writeString(this.titleName);
        dest.writeString(this.description);
        dest.writeParcelable(this.thumbnailUrl, flags);
        // The boolean travels as one byte, 1 for true and 0 for false, and the reader maps any
        // nonzero byte to true.
        dest.writeByte(this.isVertical ? (byte) 1 : (byte) 0);
        dest.writeString(this.author);
        dest.writeString(this.ChapterName);
        dest.writeString(this.shareUrl);
        dest.writeString(this.shareWord);
        dest.writeString(this.nClickTag);
        dest.writeString(this.titleType);
        dest.writeString(this.levelType);
    }

    protected ChapterShareModel(Parcel in) {
        this.titleId = in.readInt();
        this.titleName = in.readString();
        this.description = in.readString();
        this.thumbnailUrl = in.readParcelable(ThumbnailUrl.class.getClassLoader());
        this.isVertical = in.readByte() != 0;
        this.author = in.readString();
        this.ChapterName = in.readString();
        this.shareUrl = in.readString();
        this.shareWord = in.readString();
        this.nClickTag = in.readString();
        this.titleType = in.readString();
        this.levelType = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild single instances and arrays when reading them
     * from a Parcel.
     */
    public static final Parcelable.Creator<ChapterShareModel> CREATOR = new Parcelable.Creator<ChapterShareModel>() {
        @Override
        public ChapterShareModel createFromParcel(Parcel source) {
            return new ChapterShareModel(source);
        }

        @Override
        public ChapterShareModel[] newArray(int size) {
            return new ChapterShareModel[size];
        }
    };
}
