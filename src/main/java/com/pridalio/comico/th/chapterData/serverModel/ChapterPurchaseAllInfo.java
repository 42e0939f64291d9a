/*
 * Holds a group of purchase-all settings as plain fields, with Lombok generating the accessors,
 * equals, hashCode and toString, and carries them between Android components through a Parcel.
 * writeToParcel and the Parcel constructor, which is reached through CREATOR, must handle the same
 * eight fields in the same order.
 */
package com.pridalio.comico.th.chapterData.serverModel;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@EqualsAndHashCode
public class ChapterPurchaseAllInfo implements Parcelable {

    private boolean enable;
    private int chapterCount;
    private int remainChapter;
    private boolean purchaseAll;
    private boolean rentAll;
    private int paybackPercent;
    private boolean alreadyPurchaseAll;
    private int minRentHour;



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean goes out as one byte, 1 for true and 0 for false, and the constructor reads
        // any nonzero byte back as true.
        dest.writeByte(this.enable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.chapterCount);
        dest.writeInt(this.remainChapter);
        dest.writeByte(this.purchaseAll ? (byte) 1 : (byte) 0);
        dest.writeByte(this.rentAll ? (byte) 1 : (byte) 0);
        dest.writeInt(this.paybackPercent);
        dest.writeByte(this.alreadyPurchaseAll ? (byte) 1 : (byte) 0);
        dest.writeInt(this.minRentHour);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, because a Parcel stores no
     * field names; if two reads were swapped, remainChapter would silently load into chapterCount.
     */
    protected ChapterPurchaseAllInfo(Parcel in) {
        this.enable = in.readByte() != 0;
        this.chapterCount = in.readInt();
        this.remainChapter = in.readInt();
        this.purchaseAll = in.readByte() != 0;
        this.rentAll = in.readByte() != 0;
        this.paybackPercent = in.readInt();
        this.alreadyPurchaseAll = in.readByte() != 0;
        this.minRentHour = in.readInt();
    }

    /**
     * Android finds this static field by name to rebuild instances, and newArray only allocates an
     * array of the given size filled with nulls.
     */
    public static final Creator<ChapterPurchaseAllInfo> CREATOR = new Creator<ChapterPurchaseAllInfo>() {
        @Override
        public ChapterPurchaseAllInfo createFromParcel(Parcel source) {
            return new ChapterPurchaseAllInfo(source);
        }

        @Override
        public ChapterPurchaseAllInfo[] newArray(int size) {
            return new ChapterPurchaseAllInfo[size];
        }
    };
}
