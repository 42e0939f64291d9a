/*
 * Wraps a list of TitleDetail items and moves it through an Android Parcel as a typed list. It is
 * rebuilt with TitleDetail's own CREATOR.
 */
package com.pridalio.comico.th.chapterData.serverModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

@Data
public class RecommendGroup implements Parcelable {
    private List<TitleDetail> list;

    public RecommendGroup() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList also accepts a null list. It writes a marker for null, so
        // createTypedArrayList hands null back rather than an empty list.
        dest.writeTypedList(this.list);
    }

    protected RecommendGroup(Parcel in) {
        // Each element is rebuilt with TitleDetail.CREATOR, so TitleDetail must write and read its
        // fields in a matching order.
        this.list = in.createTypedArrayList(TitleDetail.CREATOR);
    }

    public static final Parcelable.Creator<RecommendGroup> CREATOR = new Parcelable.Creator<RecommendGroup>() {
        @Override
        public RecommendGroup createFromParcel(Parcel source) {
            return new RecommendGroup(source);
        }

        @Override
        public RecommendGroup[] newArray(int size) {
            return new RecommendGroup[size];
        }
    };
}
