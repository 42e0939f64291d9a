/*
 * Holds a chapter's pricing settings (coin and THB prices, discounts, free flags, rental-ticket
 * values and preview prices) and carries them between Android components through a Parcel, with
 * Lombok generating the accessors, equals, hashCode and toString. writeToParcel and the Parcel
 * constructor, reached through CREATOR, form a fixed-order pair in which each written value is
 * read back at the same position.
 */
package com.pridalio.comico.th.chapterData.serverModel;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode
@ToString
public class ChapterSalePolicy implements Parcelable {

    private int coin;
    private int point;
    private int coinRent;
    /**
     * The char fields each hold one 16-bit character, and nothing in this class interprets their
     * values.
     */
    private char coinUsed;
    private char coinRentUsed;
    private int coinHour;
    private char eventcoin;
    private char isExchange;
    private int priceTHB;
    private int rentTHB;
    private int discountBuy;
    private int discountRent;
    private int discountPercent;
    /**
     * expireDiscount may be null, because writeString and readString carry null through a Parcel.
     */
    private String expireDiscount;
    private String freeBeginAt;
    private String freeEndAt;
    private boolean isUnlimitedFree;
    private boolean isFree;
    private char rentalticket;
    private int rentalticketperiod;
    private char previewused;
    private int previewbuycoin;
    private int previewrentcoin;
    private int previewrentperiod;



    @Override
    public int describeContents() {
        return 0;
    }

    // point, freeBeginAt and freeEndAt are not parceled.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.coin);
        dest.writeInt(this.coinRent);
        // A char widens to int without loss and the constructor narrows it back with a cast, so a
        // char of 65 goes out as int 65 and returns as (char) 65.
        dest.writeInt(this.coinUsed);
        dest.writeInt(this.coinRentUsed);
        dest.writeInt(this.coinHour);
        dest.writeInt(this.eventcoin);
        dest.writeInt(this.isExchange);
        dest.writeInt(this.priceTHB);
        dest.writeInt(this.rentTHB);
        dest.writeInt(this.discountBuy);
        dest.writeInt(this.discountRent);
        dest.writeInt(this.discountPercent);
        dest.writeString(this.expireDiscount);
        dest.writeByte(this.isUnlimitedFree ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFree ? (byte) 1 : (byte) 0);
        dest.writeInt(this.rentalticket);
        dest.writeInt(this.rentalticketperiod);
        dest.writeInt(this.previewused);
        dest.writeInt(this.previewbuycoin);
        dest.writeInt(this.previewrentcoin);
        dest.writeInt(this.previewrentperiod);
    }

    /**
     * Reads in the same order as writeToParcel: twelve ints, one string, two booleans stored as
     * bytes, then six ints. Adding a field to one method but not the other shifts every later
     * value.
     */
    protected ChapterSalePolicy(Parcel in) {
        this.coin = in.readInt();
        this.coinRent = in.readInt();
        this.coinUsed = (char) in.readInt();
        this.coinRentUsed = (char) in.readInt();
        this.coinHour = in.readInt();
        this.eventcoin = (char) in.readInt();
        this.isExchange = (char) in.readInt();
        this.priceTHB = in.readInt();
        this.rentTHB = in.readInt();
        this.discountBuy = in.readInt();
        this.discountRent = in.readInt();
        this.discountPercent = in.readInt();
        this.expireDiscount = in.readString();
        this.isUnlimitedFree = in.readByte() != 0;
        this.isFree = in.readByte() != 0;
        this.rentalticket = (char) in.readInt();
        this.rentalticketperiod = in.readInt();
        this.previewused = (char) in.readInt();
        this.previewbuycoin = in.readInt();
        this.previewrentcoin = in.readInt();
        this.previewrentperiod = in.readInt();
    }

    public static final Creator<ChapterSalePolicy> CREATOR = new Creator<ChapterSalePolicy>() {
        @Override
        public ChapterSalePolicy createFromParcel(Parcel source) {
            return new ChapterSalePolicy(source);
        }

        @Override
        public ChapterSalePolicy[] newArray(int size) {
            return new ChapterSalePolicy[size];
        }
    };
}
