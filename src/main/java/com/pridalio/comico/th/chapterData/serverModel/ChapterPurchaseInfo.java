/*
 * Holds a chapter's purchase and rental state and carries its three boolean flags between Android
 * components through a Parcel, with Lombok generating the accessors, equals, hashCode and
 * toString.
 */
package com.pridalio.comico.th.chapterData.serverModel;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode
public class ChapterPurchaseInfo implements Parcelable {

    private boolean isPurchased;
    private boolean isRented;
    private boolean isExpired;
    private String rentEndAt;
    private boolean purchasedAt;


    @Override
    public int describeContents() {
        return 0;
    }

    // Only the purchase state flags are parceled; rentEndAt and purchasedAt are not.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag is written as one byte, 1 or 0, and read back as true for any nonzero byte.
        dest.writeByte(this.isPurchased ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRented ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isExpired ? (byte) 1 : (byte) 0);
    }

    /**
     * This is the only declared constructor, and it leaves rentEndAt null and purchasedAt false.
     * Because equals compares all five fields, a rebuilt copy equals its source only when the
     * source has those values too.
     */
    protected ChapterPurchaseInfo(Parcel in) {
        this.isPurchased = in.readByte() != 0;
        this.isRented = in.readByte() != 0;
        this.isExpired = in.readByte() != 0;
    }

    public static final Creator<ChapterPurchaseInfo> CREATOR = new Creator<ChapterPurchaseInfo>() {
        @Override
        public ChapterPurchaseInfo createFromParcel(Parcel source) {
            return new ChapterPurchaseInfo(source);
        }

        @Override
        public ChapterPurchaseInfo[] newArray(int size) {
            return new ChapterPurchaseInfo[size];
        }
    };
}
