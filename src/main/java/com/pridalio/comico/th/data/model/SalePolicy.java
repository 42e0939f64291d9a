/*
 * Holds the sale terms for one chapter: coin, point and rental prices, the free-viewing window,
 * preview and rental-ticket settings, discount figures, and the title and chapter ids. It is a
 * plain Serializable value object with no logic beyond its accessors. Callers fill it through the
 * constructor and setters, then read it back through getters. Yes/no flags are stored as EnumYesNo
 * and converted to and from boolean in the accessors, and several getters replace a null enum with
 * a default before reading it. The two discount-rate getters return the stored rate multiplied by
 * 100.
 */
package com.pridalio.comico.th.data.model;

import com.pridalio.comico.th.enums.EnumDiscountType;
import com.pridalio.comico.th.enums.EnumYesNo;

import java.io.Serializable;
import java.math.BigDecimal;

public class SalePolicy implements Serializable {
    /**
     * 판매 정보 항목
     */
    private int coin = 0;                   //코인
    private int point = 0;                  //포인트
    int coinRent = 0;               //대여코인
    boolean isFree;                 //무료열람 사용 여부
    long freeStartTime = 0;         //무료열람 시작시간
    long freeEndTime = 0;           //무료열람 종료시간
    boolean isUnlimitedFree = false;
    int coinHour = 0;               //코인 유효시간
    int pointHour = 0;              //포인트 유효시간
    int rentalticketperiod = 0;     //대여권 기간
    String freeBeginAt;           //무료열람 시작 일자
    String freeEndAt;             //무료열람 종료 일자

    /**
     * 판매 사용 여부
     */
    EnumYesNo coinUsed;                 //코인 사용 여부
    EnumYesNo coinRentUsed;             //대여코인 사용 여부
    EnumYesNo pointUsed;                //포인트 사용 여부
    /**
     * Unlike the three flags above, these start as No, so their getters read them without a null
     * check.
     */
    EnumYesNo rentalticket = EnumYesNo.No;                 //대여권 사용 여부
    EnumYesNo previewused = EnumYesNo.No;                  //미리보기 사용여부
    EnumYesNo previewbuycoinused = EnumYesNo.No;           //미리보기 구매코인 사용여부
    EnumYesNo previewrentcoinused = EnumYesNo.No;          //미리보기 대여코인 사용여부
    /**
     * Defaults to PAY, and isDiscountType falls back to the same value if this field is null.
     */
    EnumDiscountType discountType = EnumDiscountType.PAY;  //할인레벨
    private EnumYesNo eventcoin = EnumYesNo.No;
    private EnumYesNo isExchange = EnumYesNo.No;

    /**
     * Nothing in this class derives coin from originalCoin, or any other current value from its
     * original* counterpart; each one is set independently through its own setter.
     */
    int titleId;
    int chapterId;
    int originalCoin;
    int originalPoint;
    int originalCoinRent;
    private int priceTHB;
    boolean isInPackage;
    private int rentTHB;
    private int discountBuy;
    private int discountRent;
    private long discountPercent;
    private String expireDiscount;


    /**
     * getDiscountRate reads this back multiplied by 100. setDiscountRate takes an int, so only
     * whole values are stored through it: setting 1 reads back as 100.0.
     */
    private float discountRate; // 할인율
    private float rentDiscountRate; // 할인율

    /**
     * Builds a policy from the basic prices and flags, turning each boolean into EnumYesNo. Every
     * field not covered here keeps its declared default.
     */
    public SalePolicy(int titleId, int chapterId, int coin, int point, int coinRent, boolean coinUsed, boolean coinRentUsed, boolean pointUsed, boolean isFree) {
        this.titleId = titleId;
        this.chapterId = chapterId;
        this.coin = coin;
        this.point = point;
        this.coinRent = coinRent;

        this.coinUsed = EnumYesNo.getEnumByValue(coinUsed);
        this.coinRentUsed = EnumYesNo.getEnumByValue(coinRentUsed);
        this.pointUsed = EnumYesNo.getEnumByValue(pointUsed);
        // The isFree argument is stored as unlimited-free, not in the isFree field, which stays
        // false until setFree is called.
        this.isUnlimitedFree = isFree;

    }

    public boolean isInPackage() {
        return isInPackage;
    }

    public void setInPackage(boolean inPackage) {
        isInPackage = inPackage;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        this.isFree = free;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getCoinRent() {
        return coinRent;
    }

    public void setCoinRent(int coinRent) {
        this.coinRent = coinRent;
    }

    /**
     * A null coinUsed is replaced by No and stored, so the getter returns false instead of
     * throwing a NullPointerException.
     */
    public boolean isCoinUsed() {
        if (null == coinUsed) {
            coinUsed = EnumYesNo.No;
        }
        return coinUsed.isValue();
    }

    public void setCoinUsed(boolean coinUsed) {
        this.coinUsed = EnumYesNo.getEnumByValue(coinUsed);
    }

    /**
     * Same null-to-No fallback as isCoinUsed.
     */
    public boolean isCoinRentUsed() {
        if (null == coinRentUsed) {
            coinRentUsed = EnumYesNo.No;
        }
        return coinRentUsed.isValue();
    }
    public int getPriceTHB() {
        return priceTHB;
    }

    public void setPriceTHB(int priceTHB) {
        this.priceTHB = priceTHB;
    }
    public int getRentTHB() {
        return rentTHB;
    }

    public void setRentTHB(int rentTHB) {
        this.rentTHB = rentTHB;
    }

    public void setCoinRentUsed(boolean coinRentUsed) {
        this.coinRentUsed = EnumYesNo.getEnumByValue(coinRentUsed);
    }

    /**
     * Same null-to-No fallback as isCoinUsed.
     */
    public boolean isPointUsed() {
        if (null == pointUsed) {
            pointUsed = EnumYesNo.No;
        }
        return pointUsed.isValue();
    }

    public void setPointUsed(boolean pointUsed) {
        this.pointUsed = EnumYesNo.getEnumByValue(pointUsed);
    }

    public long getFreeStartTime() {
        return freeStartTime;
    }

    public void setFreeStartTime(long freeStartTime) {
        this.freeStartTime = freeStartTime;
    }

    public long getFreeEndTime() {
        return freeEndTime;
    }

    public void setFreeEndTime(long freeEndTime) {
        this.freeEndTime = freeEndTime;
    }

    public boolean isUnlimitedFree() {
        return isUnlimitedFree;
    }

    public void setUnlimitedFree(boolean unlimitedFree) {
        isUnlimitedFree = unlimitedFree;
    }

    public int getCoinHour() {
        return coinHour;
    }

    public void setCoinHour(int coinHour) {
        this.coinHour = coinHour;
    }

    public int getPointHour() {
        return pointHour;
    }

    public void setPointHour(int pointHour) {
        this.pointHour = pointHour;
    }

    public int getRentalticketperiod() {
        return rentalticketperiod;
    }

    public void setRentalticketperiod(int rentalticketperiod) {
        this.rentalticketperiod = rentalticketperiod;
    }

    public String getFreeBeginAt() {
        return freeBeginAt;
    }

    public void setFreeBeginAt(String freeBeginAt) {
        this.freeBeginAt = freeBeginAt;
    }

    public String getFreeEndAt() {
        return freeEndAt;
    }

    public void setFreeEndAt(String freeEndAt) {
        this.freeEndAt = freeEndAt;
    }

    /**
     * There is no null check here because rentalticket starts as No and its setter always goes
     * through EnumYesNo.getEnumByValue.
     */
    public boolean isRentalticket() {
        return rentalticket.isValue();
    }

    public void setRentalticket(boolean rentalticket) {
        this.rentalticket = EnumYesNo.getEnumByValue(rentalticket);
    }

    public boolean isPreviewused() {
        return previewused.isValue();
    }

    public void setPreviewused(boolean previewused) {
        this.previewused = EnumYesNo.getEnumByValue(previewused);
    }

    public boolean isPreviewrentcoinused() {
        return previewrentcoinused.isValue();
    }

    public void setPreviewrentcoinused(boolean previewrentcoinused) {
        this.previewrentcoinused = EnumYesNo.getEnumByValue(previewrentcoinused);
    }

    public int getPreviewbuycoin() {
        return previewbuycoin;
    }

    public void setPreviewbuycoin(int previewbuycoin) {
        this.previewbuycoin = previewbuycoin;
    }

    public int getPreviewrentcoin() {
        return previewrentcoin;
    }

    public void setPreviewrentcoin(int previewrentcoin) {
        this.previewrentcoin = previewrentcoin;
    }

    int previewrentcoin;               //미리보기 대여코인
    int previewbuycoin;                //미리보기 구매코인
    int previewrentperiod;             //미리보기 기간


    public int getTitleId() {
        return titleId;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public int getOriginalCoin() {
        return originalCoin;
    }

    public void setOriginalCoin(int originalCoin) {
        this.originalCoin = originalCoin;
    }

    public int getOriginalPoint() {
        return originalPoint;
    }

    public void setOriginalPoint(int originalPoint) {
        this.originalPoint = originalPoint;
    }

    public int getOriginalCoinRent() {
        return originalCoinRent;
    }

    public void setOriginalCoinRent(int originalCoinRent) {
        this.originalCoinRent = originalCoinRent;
    }

    /**
     * The float goes through its string form before scaling, so the product follows the printed
     * decimal. For example, 0.15f gives "0.15" times 100, which is 15.0. new BigDecimal(0.15f)
     * would instead carry the float's binary expansion (about 0.1500000059604645) into the
     * product.
     */
    public float getDiscountRate() {
        return new BigDecimal(discountRate+"").multiply(new BigDecimal(100)).floatValue();
    }

    /**
     * Applies the same string-based scaling as getDiscountRate to the rental rate: a stored 0.3
     * reads back as 30.0.
     */
    public float getRentDiscountRate() {
        return new BigDecimal(rentDiscountRate+"").multiply(new BigDecimal(100)).floatValue();
    }

    public void setDiscountRate(int discountRate) {
        this.discountRate = discountRate;
    }
    /**
     * If discountType is null, this stores PAY in it, then returns that constant's isValue().
     */
    public boolean isDiscountType() {
        if (null == discountType) {
            discountType = EnumDiscountType.PAY;
        }
        return discountType.isValue();
    }

    public int getPreviewrentperiod() {
        return previewrentperiod;
    }

    /**
     * Returns the enum rather than a boolean. A null field reads as No without being overwritten,
     * unlike the is...Used getters.
     */
    public EnumYesNo isEventcoin() {
        return eventcoin == null ? EnumYesNo.No : eventcoin;
    }

    /**
     * setIsExchange accepts null, and this getter maps null to No at read time.
     */
    public EnumYesNo getIsExchange() {
        return this.isExchange == null ? EnumYesNo.No : this.isExchange;
    }

    public void setIsExchange(EnumYesNo isExchange) {
        this.isExchange = isExchange;
    }

    public int getDiscountBuy() {
        return discountBuy;
    }

    public void setDiscountBuy(int discountBuy) {
        this.discountBuy = discountBuy;
    }

    public int getDiscountRent() {
        return discountRent;
    }

    public void setDiscountRent(int discountRent) {
        this.discountRent = discountRent;
    }

    public long getDiscountPercent() {
        return discountPercent;
    }

    public void setDiscountPercent(long discountPercent) {
        this.discountPercent = discountPercent;
    }

    public String getExpireDiscount() {
        return expireDiscount;
    }

    public void setExpireDiscount(String expireDiscount) {
        this.expireDiscount = expireDiscount;
    }

}
