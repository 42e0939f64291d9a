/*
 * Carries one chapter's purchase state between Android components: IDs, a thumbnail path and
 * title, free/coin/ticket flags, prices, rental hours, discounts and totals, plus a nested
 * ChapterPurchaseAllInfo. Lombok's @Data supplies the accessors. writeToParcel and the Parcel
 * constructor must handle the fields in the same order and with the same types, and CREATOR
 * connects the two.
 */
package com.pridalio.comico.th.chapterData.viewModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridalio.comico.th.chapterData.serverModel.ChapterPurchaseAllInfo;

import lombok.Data;

@Data
public class PurchaseModel implements Parcelable {

	int titleId;
	int chapterId;
	int fragmentType;

	String pathThumbnail;
	String chapterTitle;

	boolean isFree = false;
	boolean isEventCoin = false;

	boolean isPreviewTicket = false;
	boolean isRentalTicket = false;
	boolean isUseCoin = false;
	boolean isUseCoinRent = false;

	int rentRewardChapterPrice = 0;
	int coinRentRewardPrice = 0;
	int ticketRentHours = 0;
	int previewRentHours = 0;
	int coinRentHours = 0;

	/**
	 * This is the only long field. It must use writeLong and readLong as a pair, or every field
	 * after it shifts.
	 */
	long discountPercent = 0;
	int discountBuy = 0;
	int discountRent = 0;
	int articleCoin = 0;
	int articleCoinRent = 0;

	int totalRentPrice = 0;
	int totalBuyPrice = 0;

	ChapterPurchaseAllInfo purchaseAllInfo;

	public PurchaseModel() {}

	/**
	 * Parcel data has no field names. The reads follow writeToParcel exactly, so a field added or
	 * reordered on only one side corrupts every value after it.
	 */
	protected PurchaseModel(Parcel in) {
		titleId = in.readInt();
		chapterId = in.readInt();
		fragmentType = in.readInt();
		pathThumbnail = in.readString();
		chapterTitle = in.readString();
		// Each boolean is stored as one byte, and any nonzero byte reads as true, which matches
		// the 1 or 0 written below.
		isFree = in.readByte() != 0;
		isEventCoin = in.readByte() != 0;
		isPreviewTicket = in.readByte() != 0;
		isRentalTicket = in.readByte() != 0;
		isUseCoin = in.readByte() != 0;
		isUseCoinRent = in.readByte() != 0;
		rentRewardChapterPrice = in.readInt();
		coinRentRewardPrice = in.readInt();
		ticketRentHours = in.readInt();
		previewRentHours = in.readInt();
		coinRentHours = in.readInt();
		discountPercent = in.readLong();
		discountBuy = in.readInt();
		discountRent = in.readInt();
		articleCoin = in.readInt();
		articleCoinRent = in.readInt();
		totalRentPrice = in.readInt();
		totalBuyPrice = in.readInt();
		// The nested object's class loader is supplied so Android can rebuild it. A null written
		// by writeParcelable reads back as null.
		purchaseAllInfo = in.readParcelable(ChapterPurchaseAllInfo.class.getClassLoader());
	}

	/**
	 * Android calls CREATOR to rebuild instances from a Parcel. newArray returns an array of the
	 * requested size whose entries are all null.
	 */
	public static final Creator<PurchaseModel> CREATOR = new Creator<PurchaseModel>() {
		@Override
		public PurchaseModel createFromParcel(Parcel in) {
			return new PurchaseModel(in);
		}

		@Override
		public PurchaseModel[] newArray(int size) {
			return new PurchaseModel[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(titleId);
		dest.writeInt(chapterId);
		dest.writeInt(fragmentType);
		dest.writeString(pathThumbnail);
		dest.writeString(chapterTitle);
		dest.writeByte((byte) (isFree ? 1 : 0));
		dest.writeByte((byte) (isEventCoin ? 1 : 0));
		dest.writeByte((byte) (isPreviewTicket ? 1 : 0));
		dest.writeByte((byte) (isRentalTicket ? 1 : 0));
		dest.writeByte((byte) (isUseCoin ? 1 : 0));
		dest.writeByte((byte) (isUseCoinRent ? 1 : 0));
		dest.writeInt(rentRewardChapterPrice);
		dest.writeInt(coinRentRewardPrice);
		dest.writeInt(ticketRentHours);
		dest.writeInt(previewRentHours);
		dest.writeInt(coinRentHours);
		dest.writeLong(discountPercent);
		dest.writeInt(discountBuy);
		dest.writeInt(discountRent);
		dest.writeInt(articleCoin);
		dest.writeInt(articleCoinRent);
		dest.writeInt(totalRentPrice);
		dest.writeInt(totalBuyPrice);
		// The flags are passed on unchanged, so the nested object is written under the same
		// conditions.
		dest.writeParcelable(purchaseAllInfo, flags);
	}
}
