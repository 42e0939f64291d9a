/*
 * Holds a badge's name and image URL as a Parcelable, with accessors generated by Lombok's @Data.
 * writeToParcel and the Parcel constructor must keep the same field order, name then URL, or the
 * values land in the wrong fields.
 */
package com.pridalio.comico.th.chapterData.serverModel;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class BaseBadge implements Parcelable {
    private String badgeName;
    private String badgeImageUrl;

    protected BaseBadge(Parcel in) {
        badgeName = in.readString();
        badgeImageUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(badgeName);
        dest.writeString(badgeImageUrl);
    }

    public static final Creator<BaseBadge> CREATOR = new Creator<BaseBadge>() {
        @Override
        public BaseBadge createFromParcel(Parcel in) {
            return new BaseBadge(in);
        }

        @Override
        public BaseBadge[] newArray(int size) {
            return new BaseBadge[size];
        }
    };
}
