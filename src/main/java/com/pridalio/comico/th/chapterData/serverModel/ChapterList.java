/*
 * Bundles a list of ChapterDetail items with an id, a fragmentType number and purchase-all info,
 * and parcels them together. Each list item is written and rebuilt through ChapterDetail's own
 * parcel code.
 */
package com.pridalio.comico.th.chapterData.serverModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

@Data
public class ChapterList implements Parcelable {

    private int id;

    private int fragmentType;

    private List<ChapterDetail> list;

    private ChapterPurchaseAllInfo purchaseAllInfo;

    public ChapterList() {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.fragmentType);
        // Writes the element count, then each chapter without its class name. createTypedArrayList
        // reads them back with ChapterDetail.CREATOR, and a null list comes back as null.
        dest.writeTypedList(this.list);
        dest.writeParcelable(this.purchaseAllInfo, flags);
    }

    protected ChapterList(Parcel in) {
        this.id = in.readInt();
        this.fragmentType = in.readInt();
        this.list = in.createTypedArrayList(ChapterDetail.CREATOR);
        this.purchaseAllInfo = in.readParcelable(ChapterPurchaseAllInfo.class.getClassLoader());
    }

    public static final Creator<ChapterList> CREATOR = new Creator<ChapterList>() {
        @Override
        public ChapterList createFromParcel(Parcel source) {
            return new ChapterList(source);
        }

        @Override
        public ChapterList[] newArray(int size) {
            return new ChapterList[size];
        }
    };
}
