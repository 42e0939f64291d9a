/*
 * Stores button state (an enabled flag, a label and a target) that can travel as Serializable or
 * as Parcelable. Lombok generates its getters, setters, equals, hashCode and toString.
 */
package com.pridalio.comico.th.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@Getter
@Setter
public class ButtonChapterObj implements Serializable, Parcelable{

    private boolean isEnable;
    private String label;
    private String target;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is written as one byte, 1 or 0. The write order here must match the reads in
        // the Parcel constructor.
        dest.writeByte(this.isEnable ? (byte) 1 : (byte) 0);
        dest.writeString(this.label);
        dest.writeString(this.target);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ButtonChapterObj> CREATOR = new Creator<ButtonChapterObj>() {
        @Override
        public ButtonChapterObj createFromParcel(Parcel source) {
            return new ButtonChapterObj(source);
        }

        @Override
        public ButtonChapterObj[] newArray(int size) {
            return new ButtonChapterObj[size];
        }
    };

    protected ButtonChapterObj(Parcel in) {
        // Any nonzero byte reads as true.
        this.isEnable = in.readByte() != 0;
        this.label = in.readString();
        this.target = in.readString();
    }
}
