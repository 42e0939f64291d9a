/*
 * Holds a genre's id, name and display flag, and moves them through an Android Parcel. The public
 * no-argument constructor lets mapping code build an instance and fill it through the generated
 * setters.
 */
package com.pridalio.comico.th.chapterData.serverModel;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class Genre implements Parcelable {

    private int id;
    private String name;
    private String isDisplay;

    /**
     * Needed by GenreRelatedMapper, which creates an empty Genre and then sets each field.
     */
    public Genre() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.isDisplay);
    }

    /**
     * The read order must stay id, name, isDisplay, matching writeToParcel, or the two strings
     * would swap.
     */
    protected Genre(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.isDisplay = in.readString();
    }

    public static final Parcelable.Creator<Genre> CREATOR = new Parcelable.Creator<Genre>() {
        @Override
        public Genre createFromParcel(Parcel source) {
            return new Genre(source);
        }

        @Override
        public Genre[] newArray(int size) {
            return new Genre[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
