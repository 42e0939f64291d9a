/*
 * Parcel order is percent, expiry, then upto, and the Parcel constructor reads them back in that
 * same order. Reordering either side alone would shift every field.
 */
package com.pridalio.comico.th.chapterData.serverModel;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * A title's discount: the percentage, when it ends and the chapter it runs up to.
 */
@Data
public class Discount implements Parcelable {

    private int percentDiscount;
    private String expireDiscount;
    private String upto;

    /**
     * Used by DiscountRelatedMapper, which then fills fields through the Lombok setters.
     */
    public Discount() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.percentDiscount);
        dest.writeString(this.expireDiscount);
        dest.writeString(this.upto);
    }

    /**
     * This must mirror writeToParcel field for field, since a Parcel carries no names.
     */
    protected Discount(Parcel in) {
        this.percentDiscount = in.readInt();
        this.expireDiscount = in.readString();
        this.upto = in.readString();
    }

    public static final Parcelable.Creator<Discount> CREATOR = new Parcelable.Creator<Discount>() {
        @Override
        public Discount createFromParcel(Parcel source) {
            return new Discount(source);
        }

        @Override
        public Discount[] newArray(int size) {
            return new Discount[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are carried.
        return 0;
    }
}
