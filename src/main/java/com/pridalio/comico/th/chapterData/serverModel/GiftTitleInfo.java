/*
 * Holds a title's gift state: the timer, counts, cycle, push flag, type, user present id and an
 * optional nested ExpiredGiftInfo. It moves through an Android Parcel, and writeToParcel and the
 * Parcel constructor must list the fields in the same order.
 */
package com.pridalio.comico.th.chapterData.serverModel;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class GiftTitleInfo implements Parcelable {

    private long remainingTime;
    private int total;
    private int cycle;
    private int unreceivedGift;
    private int adsBonus;
    private boolean push;
    private String type;
    private ExpiredGiftInfo expiredGift;
    private int userPresentId;

    public static final Creator<GiftTitleInfo> CREATOR = new Creator<GiftTitleInfo>() {
        @Override
        public GiftTitleInfo createFromParcel(Parcel source) {
            return new GiftTitleInfo(source);
        }

        @Override
        public GiftTitleInfo[] newArray(int size) {
            return new GiftTitleInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the field order, since adsBonus goes before unreceivedGift.
        // The constructor follows this write order, and both must change together.
        dest.writeLong(this.remainingTime);
        dest.writeInt(this.total);
        dest.writeInt(this.cycle);
        dest.writeInt(this.adsBonus);
        dest.writeInt(this.unreceivedGift);
        // A Parcel here stores the boolean as one byte, 1 or 0. The constructor treats any
        // non-zero byte as true.
        dest.writeByte(this.push ? (byte) 1 : (byte) 0);
        dest.writeString(this.type);
        dest.writeInt(this.userPresentId);
        // The nested object is written last, and a null expiredGift comes back as null from
        // readParcelable.
        dest.writeParcelable(this.expiredGift, flags);
    }

    protected GiftTitleInfo(Parcel in) {
        this.remainingTime = in.readLong();
        this.total = in.readInt();
        this.cycle = in.readInt();
        this.adsBonus = in.readInt();
        this.unreceivedGift = in.readInt();
        this.push = in.readByte() != 0;
        this.type = in.readString();
        this.userPresentId = in.readInt();
        // ExpiredGiftInfo's class loader lets readParcelable find its CREATOR.
        this.expiredGift = in.readParcelable(ExpiredGiftInfo.class.getClassLoader());
    }
}
