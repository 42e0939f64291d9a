/*
 * Holds a recommended title's favorite count, package id, rental cycle and an optional
 * ChapterHistory. Its only declared constructor reads from an Android Parcel, and CREATOR uses
 * that constructor when a Parcel is unpacked.
 */
package com.pridalio.comico.th.chapterData.serverModel;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class RecommendTitle implements Parcelable {

    private long favoriteCount;
    private long packageId;
    private int rentalCycle;
    private ChapterHistory chapterHistory;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes two longs, then an int, then the nested object.
        dest.writeLong(this.favoriteCount);
        dest.writeLong(this.packageId);
        dest.writeInt(this.rentalCycle);
        dest.writeParcelable(this.chapterHistory, flags);
    }

    /**
     * The reads must keep the write order, long, long, int, object, since a Parcel has no field
     * names and a mismatch would shift every later value.
     */
    protected RecommendTitle(Parcel in) {
        this.favoriteCount = in.readLong();
        this.packageId = in.readLong();
        this.rentalCycle = in.readInt();
        // The nested ChapterHistory may be null, and ChapterHistory's class loader lets
        // readParcelable find its CREATOR.
        this.chapterHistory = in.readParcelable(ChapterHistory.class.getClassLoader());
    }

    public static final Parcelable.Creator<RecommendTitle> CREATOR = new Parcelable.Creator<RecommendTitle>() {
        @Override
        public RecommendTitle createFromParcel(Parcel source) {
            return new RecommendTitle(source);
        }

        @Override
        public RecommendTitle[] newArray(int size) {
            return new RecommendTitle[size];
        }
    };
}
