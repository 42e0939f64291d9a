/*
 * Holds the count and expiry text of an expired gift, and moves them through an Android Parcel:
 * writeToParcel writes the int and then the string, and the Parcel constructor reads them back in
 * that order.
 */
package com.pridalio.comico.th.chapterData.serverModel;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class ExpiredGiftInfo implements Parcelable {
    private int quantity;
    private String expireddt;

    public static final Creator<ExpiredGiftInfo> CREATOR = new Creator<ExpiredGiftInfo>() {
        @Override
        public ExpiredGiftInfo createFromParcel(Parcel source) {
            return new ExpiredGiftInfo(source);
        }

        @Override
        public ExpiredGiftInfo[] newArray(int size) {
            return new ExpiredGiftInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.quantity);
        dest.writeString(this.expireddt);
    }

    /**
     * Reads quantity and then expireddt, the same order writeToParcel writes them, so reordering
     * either side would shift the values into the wrong fields.
     */
    protected ExpiredGiftInfo(Parcel in) {
        this.quantity = in.readInt();
        this.expireddt = in.readString();
    }
}
