/*
 * Holds two lists of RecommendTitle, related and recommended, and moves them through an Android
 * Parcel. Each list is written with writeTypedList and rebuilt with RecommendTitle.CREATOR.
 */
package com.pridalio.comico.th.chapterData.serverModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

@Data
public class Recommendation implements Parcelable {

    private List<RecommendTitle> relatedTitles;
    private List<RecommendTitle> recommendTitles;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two lists have the same type, so if the write order and read order disagreed, the
        // lists would swap with no error. This order must match the constructor.
        dest.writeTypedList(this.relatedTitles);
        dest.writeTypedList(this.recommendTitles);
    }

    protected Recommendation(Parcel in) {
        // A null list that was written comes back as null, not as an empty list.
        this.relatedTitles = in.createTypedArrayList(RecommendTitle.CREATOR);
        this.recommendTitles = in.createTypedArrayList(RecommendTitle.CREATOR);
    }

    public static final Parcelable.Creator<Recommendation> CREATOR = new Parcelable.Creator<Recommendation>() {
        @Override
        public Recommendation createFromParcel(Parcel source) {
            return new Recommendation(source);
        }

        @Override
        public Recommendation[] newArray(int size) {
            return new Recommendation[size];
        }
    };
}
