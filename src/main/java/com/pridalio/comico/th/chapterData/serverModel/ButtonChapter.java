/*
 * Describes a button by an enabled flag, a label and a target, and is parcelable so it can travel
 * between Android components. The no-arg constructor plus the Lombok-generated setters let code
 * build one directly.
 */
package com.pridalio.comico.th.chapterData.serverModel;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class ButtonChapter implements Parcelable {
    private boolean isEnable;
    private String label;
    private String target;

    public ButtonChapter() {}

    protected ButtonChapter(Parcel in) {
        isEnable = in.readByte() != 0;
        label = in.readString();
        target = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written as one byte, 1 for true and 0 for false, ahead of the two strings.
        // The constructor reads it back first and treats any nonzero byte as true.
        dest.writeByte((byte) (isEnable ? 1 : 0));
        dest.writeString(label);
        dest.writeString(target);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ButtonChapter> CREATOR = new Creator<ButtonChapter>() {
        @Override
        public ButtonChapter createFromParcel(Parcel in) {
            return new ButtonChapter(in);
        }

        @Override
        public ButtonChapter[] newArray(int size) {
            return new ButtonChapter[size];
        }
    };
}
