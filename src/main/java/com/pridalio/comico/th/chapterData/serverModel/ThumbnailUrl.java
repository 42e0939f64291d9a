/*
 * Carries a title's large, vertical and square thumbnail URLs and makes them parcelable so that
 * TitleDetail can embed them.
 */
package com.pridalio.comico.th.chapterData.serverModel;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class ThumbnailUrl implements Parcelable {
    private String titleLargeUrl;
    private String titleVerticalUrl;
    private String titleSquareUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.titleLargeUrl);
        dest.writeString(this.titleVerticalUrl);
        dest.writeString(this.titleSquareUrl);
    }

    /**
     * This public no-argument constructor lets ThumbnailUrlRelatedMapper create an empty instance
     * and fill it through the Lombok setters.
     */
    public ThumbnailUrl() {
    }

    /**
     * Must read in the order writeToParcel writes: large, vertical, square.
     */
    protected ThumbnailUrl(Parcel in) {
        this.titleLargeUrl = in.readString();
        this.titleVerticalUrl = in.readString();
        this.titleSquareUrl = in.readString();
    }

    public static final Creator<ThumbnailUrl> CREATOR = new Creator<ThumbnailUrl>() {
        public ThumbnailUrl createFromParcel(Parcel source) {
            return new ThumbnailUrl(source);
        }

        public ThumbnailUrl[] newArray(int size) {
            return new ThumbnailUrl[size];
        }
    };
}
