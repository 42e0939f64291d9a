/*
 * A serializable package record. Its prices, sale options and rental hours live in a SalePolicy,
 * and its purchase and rental state lives in a PurchaseInfo. Each price or flag getter returns 0
 * or false when its backing object is null, and each setter then does nothing, so callers need no
 * null checks. getmMaxDiscount derives a discount from prices when no rate is stored and writes it
 * back. getUsePeriodTime turns the rental end time into epoch milliseconds.
 */
package com.pridalio.comico.th.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.data.model.PurchaseInfo;
import com.pridalio.comico.th.data.model.SalePolicy;
import com.pridalio.comico.th.enums.EnumPackageDetailType;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONObject;

public class PackageVO extends BaseVO implements Serializable {

	private int id;
	private String name;
	private String description;
	private String titleName;
	private int packageTitleCount;
	private String thumbnailImageUrl;
	private String thumbnailImageVerticalUrl;
	private String packageTitles;
	/**
	 * Holds the last parsed rental end time in epoch milliseconds, starting at 0; getUsePeriodTime
	 * returns it whenever there is nothing new to parse.
	 */
	private long usePeriodTime = 0;

	@SerializedName("_type")
	private EnumPackageDetailType type;
	SalePolicy salePolicy;

	/**
	 * Transient, so it is left out of Java serialization and is null after deserialization;
	 * getSdfNormal recreates it when needed.
	 */
	transient SimpleDateFormat sdfNormal;
	private String startDate;
	private String endDate;

	PurchaseInfo purchaseInfo;

	public PackageVO(JSONObject jsonobject) {

	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getTitleName() {
		return titleName;
	}

	public void setTitleName(String titleName) {
		this.titleName = titleName;
	}

	public int getPackageTitleCount() {
		return packageTitleCount;
	}

	public void setPackageTitleCount(int packageTitleCount) {
		this.packageTitleCount = packageTitleCount;
	}

	public String getThumbnailImageUrl() {
		return thumbnailImageUrl;
	}

	public void setThumbnailImageUrl(String thumbnailImageUrl) {
		this.thumbnailImageUrl = thumbnailImageUrl;
	}

	public String getThumbnailImageVerticalUrl() {
		return thumbnailImageVerticalUrl;
	}

	public void setThumbnailImageVerticalUrl(String thumbnailImageVerticalUrl) {
		this.thumbnailImageVerticalUrl = thumbnailImageVerticalUrl;
	}

	public String getPackageTitles() {
		return packageTitles;
	}

	public void setPackageTitles(String packageTitles) {
		this.packageTitles = packageTitles;
	}

	/**
	 * All price accessors delegate to salePolicy; without one, reads give 0 and writes are
	 * dropped.
	 */
	public int getmCoinPrice() {
		return hasSalePolicy()? salePolicy.getCoin() : 0;
	}

	public void setmCoinPrice(int mCoinPrice) {
		if(hasSalePolicy()) salePolicy.setCoin(mCoinPrice);
	}

	public int getmCoinPriceOrg() {
		return hasSalePolicy() ? salePolicy.getOriginalCoin() : 0;
	}

	public void setmCoinPriceOrg(int mCoinPriceOrg) {
		if(hasSalePolicy()) salePolicy.setOriginalCoin(mCoinPriceOrg);
	}

	public int getmPointPrice() {
		return hasSalePolicy()? salePolicy.getPoint() : 0;
	}

	public void setmPointPrice(int mPointPrice) {
		if(hasSalePolicy()) salePolicy.setPoint(mPointPrice);
	}

	public int getmPointPriceOrg() {
		return hasSalePolicy() ? salePolicy.getOriginalPoint() : 0;
	}

	public void setmPointPriceOrg(int mPointPriceOrg) {
		if(hasSalePolicy()) salePolicy.setOriginalPoint(mPointPriceOrg);
	}

	public int getmCoinRentPrice() {
		return hasSalePolicy() ? salePolicy.getCoinRent() : 0;
	}

	public void setmCoinRentPrice(int mCoinRentPrice) {
		if(hasSalePolicy()) salePolicy.setCoinRent(mCoinRentPrice);
	}

	public int getmCoinRentPriceOrg() {
		return hasSalePolicy() ? salePolicy.getOriginalCoinRent() : 0;
	}

	public void setmCoinRentPriceOrg(int mCoinRentPriceOrg) {
		if(hasSalePolicy()) salePolicy.setOriginalCoinRent(mCoinRentPriceOrg);
	}

	private boolean hasSalePolicy() {
		return salePolicy != null;
	}

	public int getmMaxDiscount() {
		int discount = 0;
		// A stored positive rate wins and is truncated to int, so 25.9 gives 25. Otherwise each
		// price's drop is worked out as a whole percent of its original price, with integer
		// division: coin 100 to 70 gives 30, point 50 to 40 gives 20, and a rent original of 0
		// gives 0. The largest, 30, is returned and stored through setmMaxDiscount, so a later
		// call takes the first branch. Coin 30 to 20 gives 33.
		if (hasSalePolicy() && salePolicy.getDiscountRate() > 0) {
			discount = hasSalePolicy() ? (int) salePolicy.getDiscountRate() : discount;
		} else {
			int coinDiscount = getmCoinPriceOrg() != 0 ? ((getmCoinPriceOrg() - getmCoinPrice()) * 100 / getmCoinPriceOrg())
					: 0;
			int pointDiscount = getmPointPriceOrg() != 0 ? ((getmPointPriceOrg() - getmPointPrice()) * 100 / getmPointPriceOrg())
					: 0;
			int coinRentDiscount = getmCoinRentPriceOrg() != 0 ? ((getmCoinRentPriceOrg() - getmCoinRentPrice()) * 100 / getmCoinRentPriceOrg())
					: 0;
			discount = Math.max(coinDiscount, Math.max(pointDiscount, coinRentDiscount));
			setmMaxDiscount(discount);
		}
		return discount;
	}

	public void setmMaxDiscount(int mMaxDiscount) {
		if(hasSalePolicy()) salePolicy.setDiscountRate(mMaxDiscount);
	}

	public int getDiscountRate() {
		return hasSalePolicy() ? (int) salePolicy.getDiscountRate() : 0;
	}

	public int getRentDiscountRate() {
		return hasSalePolicy()? (int) salePolicy.getRentDiscountRate() : 0;
	}

	public boolean isUseCoin() {
		return hasSalePolicy() && salePolicy.isCoinUsed();
	}

	public void setUseCoin(boolean mUseCoin) {
		if(hasSalePolicy()) salePolicy.setCoinUsed(mUseCoin);
	}

	public boolean isUseCoinRent() {
		return hasSalePolicy() && salePolicy.isCoinRentUsed();
	}

	public void setUseCoinRent(boolean mUseCoinRent) {
		if(hasSalePolicy()) salePolicy.setCoinRentUsed(mUseCoinRent);
	}

	public boolean isUsePoint() {
		return hasSalePolicy() && salePolicy.isPointUsed();
	}

	public void setUsePoint(boolean mUsePoint) {
		if(hasSalePolicy()) salePolicy.setPointUsed(mUsePoint);
	}

	public int getCoinRentHour() {
		return hasSalePolicy()? salePolicy.getCoinHour() : 0;
	}

	public void setCoinRentHour(int mCoinRentHour) {
		if(hasSalePolicy()) salePolicy.setCoinHour(mCoinRentHour);
	}

	public int getPointRentHour() {
		return hasSalePolicy()? salePolicy.getPointHour() : 0;
	}

	public void setPointRentHour(int mPointRentHour) {
		if(hasSalePolicy()) salePolicy.setPointHour(mPointRentHour);
	}

	/**
	 * Returns the same value as isPurchased.
	 */
	public boolean ismCoinPaymentFlag() {
		return purchaseInfo != null && purchaseInfo.isPurchased();
	}

	public void setPurchased(boolean mCoinPaymentFlag) {
		if(purchaseInfo != null) purchaseInfo.setPurchased(mCoinPaymentFlag);
	}

	/**
	 * Returns the same value as isRented.
	 */
	public boolean ismPointPaymentFlag() {
		return purchaseInfo != null && purchaseInfo.isRented();
	}

	public void setRented(boolean mPointPaymentFlag, String rendEndAt) {
		if(purchaseInfo != null) {
			// The end time is stored before the rented flag. Both calls are skipped when
			// purchaseInfo is null.
			purchaseInfo.setRentEndAt(rendEndAt);
			purchaseInfo.setRented(mPointPaymentFlag);
		}
	}

	public String getStartDate() {
		return startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	private boolean hasPurchaseInfo() {
		return purchaseInfo != null;
	}

	public boolean isPurchased() {
		return hasPurchaseInfo() && purchaseInfo.isPurchased();
	}

	public boolean isAlreadyPurchased() {
		return hasPurchaseInfo() && purchaseInfo.isAlreadyPurchased();
	}

	public boolean isRented() {
		return hasPurchaseInfo() && purchaseInfo.isRented();
	}

	public long getUsePeriodTime() {
		// Parses only when the package is rented and rentEndAt is neither empty nor the text
		// "null". In every other case, and on a ParseException, it returns the cached value, which
		// starts at 0.
		if (isRented() && !TextUtils.isEmpty(purchaseInfo.getRentEndAt()) && !purchaseInfo.getRentEndAt().equalsIgnoreCase("null")) {
			try {
				usePeriodTime = getSdfNormal().parse(purchaseInfo.getRentEndAt()).getTime();
			} catch (ParseException e) {
				e.printStackTrace();
			}

		}
		return usePeriodTime;
	}

	public int getDayRent() {
		// Whole days from coin rental hours, rounded down: 72 gives 3, 30 gives 1, and no sale
		// policy gives 0.
		return hasSalePolicy() ? salePolicy.getCoinHour() / 24 : 0;
	}

	public SimpleDateFormat getSdfNormal() {
		if (sdfNormal == null)
			sdfNormal = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
		return sdfNormal;
	}

	public EnumPackageDetailType getType() {
		return type;
	}

}
