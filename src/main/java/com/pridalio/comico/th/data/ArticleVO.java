/*
 * Holds one episode record of a title, filled either by Gson from JSON or, when Gson throws, from
 * a pipe-delimited string whose positional fields are copied into this object and its SalePolicy
 * and PurchaseInfo parts. Most pricing and rental getters and setters delegate to salePolicy and
 * fall back to 0 or false when it is absent, so those setters do nothing until a sale policy
 * exists. Several getters derive and cache values: getPurchaseType fills purchaseType from
 * purchaseInfo, getModifyDate refreshes modifyDate from openedAt, and getUsePeriodTime stores the
 * parsed rent end. Free-period times are kept as formatted strings in the sale policy and
 * converted through the shared sdf formatter.
 */
package com.pridalio.comico.th.data;

import android.text.TextUtils;

import com.melralin.common.toastSdk.logger.ToastLog;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.data.model.ButtonChapterObj;
import com.pridalio.comico.th.data.model.PurchaseInfo;
import com.pridalio.comico.th.data.model.SalePolicy;
import com.pridalio.comico.th.enums.EnumGiftTitleInfoType;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.enums.EnumPurchaseType;
import com.pridalio.comico.th.enums.EnumViewType;
import com.pridalio.comico.th.enums.EnumYesNo;
import com.pridalio.comico.th.utils.Utils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ArticleVO extends BaseVO implements Serializable {
    /**
     * Shared by the free-period getters and setters and by getUsePeriodTime. It is transient, so
     * Java serialization does not write it and readObject must rebuild it. The pattern has no
     * milliseconds, so a time written through it comes back truncated to the second.
     */
    transient SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
    public String titleThumbnail;
    public double score = 0.0;
    public int viewCount = 0;
    public String notice = "";
    public long goodcount = 0;
    public String cf = "";
    public long lastModifyTime = 0;
    public long currentTime = 0;
    public boolean isLike;
    public int commentCount;
    public String authorComment;
    public String authorThumbnailImageUrl;
    @SerializedName("thumbnailImageUrl")
    public String pathThumbnail = "";
    @SerializedName("thumbnailImageVerticalUrl")
    private String pathVerticalThumbnail = "";
    private ButtonChapterObj buttonChapter;
    private long modifyDate = 0;
    @SerializedName("id")
    public int no = 0;
    @SerializedName("displayOrder")
    private int displayOrder = 0;
    @SerializedName("isTeaser")
    private boolean isTeaser = false;
    @SerializedName("name")
    public String title = "";
    @SerializedName("titleId")
    public int titleNo = 0;
    @SerializedName("titleName")
    private String titleTitle = "";
    @SerializedName("isUpdated")
    private boolean updatedFlag = false;

    @SerializedName("isRead")
    public boolean readFlag = false;
    private boolean isAdultContent;
    private SalePolicy salePolicy;
    /**
     * Raw date string from JSON; when present it overrides modifyDate each time getModifyDate
     * runs.
     */
    private String openedAt;
    private long readTime = 0;
    @SerializedName("level")
    private EnumLevelType titleContentType = EnumLevelType.WEBTOON;
    @SerializedName("viewType")
    private EnumViewType mViewType = EnumViewType.SCROLL;
    /**
     * Nothing in this class assigns it, so it stays 0 unless deserialization sets it.
     */
    private int mContentType = 0;
    private PurchaseInfo purchaseInfo;
    /**
     * Cached type string: getPurchaseType derives it from purchaseInfo only while it is empty, so
     * once it holds a value it is not recomputed.
     */
    private String purchaseType = "";
    /**
     * Last rent end time parsed by getUsePeriodTime, in epoch milliseconds. It keeps its previous
     * value when parsing fails.
     */
    private long usePeriodTime = 0;
    private EnumGiftTitleInfoType passType = EnumGiftTitleInfoType.FREE;
    private String author;
    private boolean isFavorite;
    private String effectCheck;
    private PurchaseInfo nextPurchaseInfo;
    private PurchaseInfo prevPurchaseInfo;
    private SalePolicy nextSalePolicy;
    private SalePolicy prevSalePolicy;
    private String _type;



    /**
     * Private, so callers get instances through newInstance. The pipe fallback calls it directly,
     * and Gson constructs through reflection.
     */
    private ArticleVO() {
    }

    /**
     * Restores the transient sdf after default deserialization. Without it, the free-period and
     * rent-end methods would hit a null formatter on any object read from a stream.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
    }

    /**
     * Parses as newInstance(json) does and then overrides the level with type, mapped through
     * EnumLevelType.getEnumByType. A null result, which Gson gives for empty input, is only logged
     * and is returned as is.
     */
    public static ArticleVO newInstance(String json, int type) {
        ArticleVO article = ArticleVO.newInstance(json);
        if (article != null) {
            article.setTitleContentType(type);

        } else {
            ToastLog.e("ArticleVO", "Parsing Article Error " + json);
        }
        return article;
    }

    /**
     * Tries Gson first; any exception switches to the pipe-delimited format, where values[0] is
     * the title number, values[1] the episode number, values[2] the name and so on by fixed
     * position. Number fields go through Integer.valueOf or Long.valueOf, so a non-numeric field
     * throws NumberFormatException out of this method. Booleans treat anything other than true,
     * ignoring case, as false.
     */
    public static ArticleVO newInstance(String json) throws IllegalArgumentException {

        ArticleVO article = null;
        try {
            article = new Gson().fromJson(json, ArticleVO.class);
        } catch (Exception e) {
            article = new ArticleVO();
            // The pipe is escaped because split takes a regex. The negative limit keeps trailing
            // empty fields, so the length checks below also count fields that are blank.
            String[] values = json.split("\\|", -1);
            article.setTitleNo(Integer.valueOf(values[0]));
            article.setNo(Integer.valueOf(values[1]));
            article.setTitle(values[2]);
            article.setPathThumbnail(values[3]);
            article.setModifyDate(Long.valueOf(values[4]));
            article.goodcount = Integer.valueOf(values[5]);
            article.setReadFlag(Boolean.valueOf(values[6]));
            // Records with at least 20 fields carry the sale policy. salePolicy is built first
            // because the setters that follow only write into an existing sale policy and would
            // otherwise be ignored.
            if (values.length >= 20) {
                article.salePolicy = new SalePolicy(0,0, Integer.valueOf(values[8]), Integer.valueOf(values[7]), Integer.valueOf(values[9]), Boolean.parseBoolean(values[11]), Boolean.parseBoolean(values[12]), Boolean.parseBoolean(values[10]),Boolean.parseBoolean(values[16]));
                article.setCoinRentHour(Integer.valueOf(values[13]));
                article.setPointRentHour(Integer.valueOf(values[14]));
                article.setPackageId(Integer.valueOf(values[15]));
                article.setSaleType(values[17]);
                // Free times arrive as epoch milliseconds and are stored as formatted strings. For
                // example, 1500 becomes a string that getFreeStartTime reads back as 1000.
                article.setFreeStartTime(Long.valueOf(values[19]));
                article.setFreeEndTime(Long.valueOf(values[20]));
            }
            article.updatedFlag = Boolean.valueOf(values[18]);
            // EnumPurchaseType.valueOf matches the constant name, not its type string, and throws
            // IllegalArgumentException for an unknown name.
            article.setPurchaseType(EnumPurchaseType.valueOf(values[21]));
            article.mViewType = EnumViewType.getEnumByType(Integer.valueOf(values[22]));
            article.commentCount = Integer.valueOf(values[23]);
            article.authorComment = values[24];
            article.authorThumbnailImageUrl = values[25];
            // Optional trailing groups are read only when the record is long enough: 26 to 29 for
            // the next episode's purchase info, 30 to 33 for the previous one's, 34 to 42 and 43
            // to 51 for their sale policies, and 52 for the like flag.
            if (values.length > 29) {
                article.nextPurchaseInfo  = new PurchaseInfo(Integer.valueOf(values[28]), Integer.valueOf(values[29]), Boolean.valueOf(values[27]), Boolean.valueOf(values[26]));
            }
            if (values.length > 33) {
                article.prevPurchaseInfo  = new PurchaseInfo(Integer.valueOf(values[32]), Integer.valueOf(values[33]), Boolean.valueOf(values[31]), Boolean.valueOf(values[30]));
            }

            if (values.length > 42) {
                article.nextSalePolicy = new SalePolicy(Integer.valueOf(values[40]), Integer.valueOf(values[41]), Integer.valueOf(values[34]), Integer.valueOf(values[35]), Integer.valueOf(values[36]), Boolean.parseBoolean(values[37]), Boolean.parseBoolean(values[38]), Boolean.parseBoolean(values[39]),Boolean.parseBoolean(values[42]));
            }
            if (values.length > 51) {
                article.prevSalePolicy = new SalePolicy(Integer.valueOf(values[49]), Integer.valueOf(values[50]), Integer.valueOf(values[43]), Integer.valueOf(values[44]), Integer.valueOf(values[45]), Boolean.parseBoolean(values[46]), Boolean.parseBoolean(values[47]), Boolean.parseBoolean(values[48]), Boolean.parseBoolean(values[51]));

            }
            if (values.length > 52) {
                article.isLike = Boolean.valueOf(values[52]);
            }

        }
        return article;
    }

    public String get_type() {
        return _type;
    }

    public void set_type(String _type) {
        this._type = _type;
    }

    /**
     * Marks the episode updated when now is at most seven days after getModifyDate.
     * 1000*60*60*24*7 is 604,800,000 ms, which still fits in an int. For example, a modify date of
     * 0 stays updated through now = 604,800,000 but not at 604,800,001. getModifyDate may first
     * refresh modifyDate from openedAt.
     */
    public boolean setUpdatedFlag(long now) {
        updatedFlag = now <= getModifyDate() + (1000 * 60 * 60 * 24 * 7) ? true : false;
        return isUpdatedFlag();
    }

    public void setUpdatedFlag(boolean flag) {
        updatedFlag = flag;
    }

    public boolean isUpdatedFlag() {
        return updatedFlag;
    }

    /**
     * Falls back to SCROLL and stores it when deserialization left the view type null, then
     * returns its numeric type.
     */
    public int getArticleViewType() {

        if (mViewType == null) {
            mViewType = EnumViewType.SCROLL;
        }
        return mViewType.getType();
    }

    public void setArticleViewType(int viewType) {
        mViewType = EnumViewType.getEnumByType(viewType);
    }

    public int getArticleContentType() {
        return mContentType;
    }

    /**
     * Serializes this object back to JSON with Gson. The transient sdf is left out and field names
     * follow the SerializedName keys, so the output can be parsed again by newInstance.
     */
    @Override
    public String toDataString() {
        return new Gson().toJson(this);
    }

    /**
     * The rental and prepay ticket getters read false without a sale policy, and their setters are
     * ignored until one exists.
     */
    public boolean getRentalTicket() {
        return hasSalePolicy() && salePolicy.isRentalticket();
    }

    public void setRentalTikect(boolean rentaltiket) {
        if (hasSalePolicy()) {
            salePolicy.setRentalticket(rentaltiket);
        }
    }

    public boolean getPrepayTicket() {
        return hasSalePolicy() && salePolicy.isPreviewused();
    }

    public void setPrepayTikect(boolean prepaytiket) {
        if (hasSalePolicy()) {
            salePolicy.setPreviewused(prepaytiket);
        }
    }

    /**
     * Returns the preview buy price instead of the normal coin price while the preview flag is
     * set, and 0 without a sale policy.
     */
    public int getArticleCoin() {
        int articleCoin = 0;
        if (hasSalePolicy()) {
            if (salePolicy.isPreviewused()) {
                return salePolicy.getPreviewbuycoin();
            } else {
                return  salePolicy.getCoin();
            }
        }

        return articleCoin;
    }

    public void setArticleCoin(int coin) {
        if (hasSalePolicy()) {
            salePolicy.setCoin(coin);
        }
    }

    public int getArticlePoint() {
        int articlePoint = 0;
        if (hasSalePolicy()) {
            articlePoint = salePolicy.getPoint();
        }
        return articlePoint;
    }

    public void setArticlePoint(int point) {
        if (hasSalePolicy()) {
            salePolicy.setPoint(point);
        }
    }

    /**
     * Same choice as getArticleCoin for renting: the preview rent price while the preview flag is
     * set, otherwise the normal rent price, and 0 without a sale policy.
     */
    public int getArticleCoinRent() {
        int rentCoin = 0;
        if (hasSalePolicy()) {
            if (salePolicy.isPreviewused()) {
                return salePolicy.getPreviewrentcoin();
            } else {
                return salePolicy.getCoinRent();
            }
        }
        return rentCoin;
    }

    public void setArticleCoinRent(int coinRent) {
        if (hasSalePolicy()) {
            salePolicy.setCoinRent(coinRent);
        }
    }

    public boolean isUseCoin() {
        return hasSalePolicy() && salePolicy.isCoinUsed();
    }

    public void setUseCoin(boolean useCoin) {
        if (hasSalePolicy()) {
            salePolicy.setCoinUsed(useCoin);
        }
    }

    public boolean isUseCoinRent() {
        return hasSalePolicy() && salePolicy.isCoinRentUsed();
    }

    public void setUseCoinRent(boolean useCoinRent) {
        if (hasSalePolicy()) {
            salePolicy.setCoinRentUsed(useCoinRent);
        }
    }

    public boolean isUsePoint() {
        return hasSalePolicy() && salePolicy.isPointUsed();
    }

    public void setUsePoint(boolean point) {
        if (hasSalePolicy()) {
            salePolicy.setPointUsed(point);
        }
    }

    /**
     * Parses freeBeginAt with sdf. Returns 0 when there is no sale policy, when the string is
     * empty, or when parsing fails, in which case the stack trace is printed.
     */
    public long getFreeStartTime() {
        long free = 0;
        try {
            free = hasSalePolicy() && !TextUtils.isEmpty(salePolicy.getFreeBeginAt())
                    ? sdf.parse(salePolicy.getFreeBeginAt()).getTime() : 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return free;
    }

    public void setFreeStartTime(long freeTime) {
        if (hasSalePolicy()) {
            salePolicy.setFreeBeginAt(sdf.format(new Date(freeTime)));
        }
    }

    /**
     * Same as getFreeStartTime for freeEndAt. An end of 0 makes the free window in
     * readableWithoutOutOfContract empty.
     */
    public long getFreeEndTime() {
        long freeEnd = 0;
        try {
            freeEnd = hasSalePolicy() && !TextUtils.isEmpty(salePolicy.getFreeEndAt())
                    ? sdf.parse(salePolicy.getFreeEndAt()).getTime() : 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return freeEnd;
    }

    public void setFreeEndTime(long freeTime) {
        if (hasSalePolicy()) {
            salePolicy.setFreeEndAt(sdf.format(new Date(freeTime)));
        }
    }

    public boolean isFreeUnlimitFlag() {
        return hasSalePolicy() && salePolicy.isUnlimitedFree();
    }


    public void setFreeUnlimitFlag(boolean freeFlag) {
        if (hasSalePolicy()) {
            salePolicy.setUnlimitedFree(freeFlag);
        }
    }

    /**
     * Returns F when the sale policy marks the episode free, otherwise R when a rent price is set
     * and P if not. Without a sale policy getArticleCoinRent is 0, so the result is P.
     */
    public String getSaleType() {
        Boolean isFree = hasSalePolicy() && salePolicy.isFree();
        return isFree ? "F" : getArticleCoinRent() > 0 ? "R" : "P";
    }

    /**
     * Only F, in either case, sets the free flag and any other string clears it. The call is
     * ignored without a sale policy.
     */
    public void setSaleType(String saleType) {
        if (hasSalePolicy()) {
            salePolicy.setFree(saleType.equalsIgnoreCase("F"));
        }
    }

    public int getCoinRentHour() {
        int coinRentHoure = 0;
        if (hasSalePolicy()) {
            coinRentHoure = salePolicy.getCoinHour();
        }
        return coinRentHoure;
    }

    public int getPreviewRentHour() {
        //preview rent
        int previewTimeHour = 0;
        if (hasSalePolicy()) {
            previewTimeHour = salePolicy.getPreviewrentperiod();
        }
        return previewTimeHour;
    }

    public void setCoinRentHour(int coinRentHour) {
        if (hasSalePolicy()) {
            salePolicy.setCoinHour(coinRentHour);
        }
    }

    public int getTicketRentHour() {
        int ticketRentHoure = 0;
        if (hasSalePolicy()) {
            ticketRentHoure = salePolicy.getRentalticketperiod();
        }
        return ticketRentHoure;
    }

    public void setTicketRentHour(int ticketRentHour) {
        if (hasSalePolicy()) {
            salePolicy.setRentalticketperiod(ticketRentHour);
        }
    }

    public int getPointRentHour() {
        int pointRentHoure = 0;
        if (hasSalePolicy()) {
            pointRentHoure = salePolicy.getPointHour();
        }
        return pointRentHoure;
    }

    public void setPointRentHour(int pointRentHour) {
        if (hasSalePolicy()) {
            salePolicy.setPointHour(pointRentHour);
        }
    }

    boolean hasSalePolicy() {
        return salePolicy != null;
    }

    /**
     * Reduces the package flag to 1 or 0. setPackageId stores only whether the id is positive, so
     * setting 15 reads back as 1.
     */
    public long getPackageId() {
        return hasSalePolicy() && salePolicy.isInPackage() ? 1 : 0;
    }

    public void setPackageId(long packageId) {
        if (hasSalePolicy()) {
            salePolicy.setInPackage(packageId > 0);
        }
    }

    public boolean isEventCoin() {
        if (hasSalePolicy()) {
            return salePolicy.isEventcoin().equals(EnumYesNo.Yes);
        }
        return false;
    }

    /**
     * Derives the type lazily from purchaseInfo: purchased maps to PURCHASE_WITH_COIN; rented maps
     * to RENT_WITH_COIN when a rent coin price exists, or RENT_WITH_POINT otherwise. The result is
     * cached in purchaseType. When neither flag is set it stays empty and is derived again on the
     * next call.
     */
    public String getPurchaseType() {
        if (purchaseInfo != null && TextUtils.isEmpty(purchaseType)) {
            purchaseType = "";
            if (purchaseInfo.isPurchased()) {
                purchaseType = EnumPurchaseType.PURCHASE_WITH_COIN.getType();
            } else if (purchaseInfo.isRented()) {
                if (getArticleCoinRent() > 0) {
                    purchaseType = EnumPurchaseType.RENT_WITH_COIN.getType();
                } else {
                    purchaseType = EnumPurchaseType.RENT_WITH_POINT.getType();
                }
            }
        }
        return purchaseType;
    }

    public void setPurchaseType(EnumPurchaseType purchaseTye) {
        purchaseType = purchaseTye.getType();
    }

    /**
     * For either rent type, parses purchaseInfo's rent end, skipping an empty value or the literal
     * text null, and caches it in usePeriodTime. Other types return whatever usePeriodTime already
     * holds.
     */
    public long getUsePeriodTime() {
        if (getPurchaseType().equals(EnumPurchaseType.RENT_WITH_POINT.getType())
                || getPurchaseType().equals(EnumPurchaseType.RENT_WITH_COIN.getType())) {
            if (purchaseInfo != null && !TextUtils.isEmpty(purchaseInfo.getRentEndAt()) && !purchaseInfo.getRentEndAt().equalsIgnoreCase("null")) {
                try {
                    usePeriodTime = sdf.parse(purchaseInfo.getRentEndAt()).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        return usePeriodTime;
    }

    public void setReadFlag(boolean flag) {
        readFlag = flag;

    }

    /**
     * A non-empty openedAt, other than the text null, replaces modifyDate through
     * Utils.getDateValue on every call. A value from setModifyDate therefore lasts only while
     * openedAt is absent.
     */
    public long getModifyDate() {
        if (!TextUtils.isEmpty(openedAt) && !openedAt.equalsIgnoreCase("null")) {
            modifyDate = Utils.getDateValue(openedAt);
        }
        return modifyDate;
    }

    public void setModifyDate(long modifyTime) {
        modifyDate = modifyTime;
    }

    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long readInTime) {
        readTime = readInTime;
    }

    /**
     * Defaults to WEBTOON when deserialization left the level null, then returns its id.
     */
    public int getTitleContentType() {
        if (titleContentType == null) {
            titleContentType = EnumLevelType.WEBTOON;
        }
        return titleContentType.getId();
    }

    public void setTitleContentType(int contentType) {
        titleContentType = EnumLevelType.getEnumByType(contentType);
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public boolean isTeaser() {
        return isTeaser;
    }

    public void setTeaser(boolean teaser) {
        isTeaser = teaser;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Boolean getAdultContent() {
        return isAdultContent;
    }

    public void setAdultContent(boolean adultContent) {
        isAdultContent = adultContent;
    }

    public int getTitleNo() {
        return titleNo;
    }

    public void setTitleNo(int titleNo) {
        this.titleNo = titleNo;
    }

    public String getTitleTitle() {
        return titleTitle;
    }

    public void setTitleTitle(String titleTitle) {
        this.titleTitle = titleTitle;
    }

    public String getPathThumbnail() {
        return pathThumbnail;
    }

    public void setPathThumbnail(String pathThumbnail) {
        this.pathThumbnail = pathThumbnail;
    }

    public ButtonChapterObj getButtonChapterObj() {
        return buttonChapter;
    }


    public SalePolicy getSalePolicy() {
        return salePolicy;
    }

    public PurchaseInfo getPurchaseInfo() {
        return purchaseInfo;
    }

    public String getPathVerticalThumbnail() {
        return pathVerticalThumbnail;
    }

    public void setPathVerticalThumbnail(String pathVerticalThumbnail) {
        this.pathVerticalThumbnail = pathVerticalThumbnail;
    }

    public EnumGiftTitleInfoType getPassType() {
        return passType;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }


    /**
     * canRent, canBuy, canAutoBuy and canAutoRent read purchaseInfo directly, so they expect it to
     * be set. Renting needs a positive rent price and an episode that is neither purchased nor
     * rented.
     */
    public boolean canRent() {
        return getArticleCoinRent() > 0 && !getPurchaseInfo().isPurchased() && !getPurchaseInfo().isRented();
    }

    /**
     * Buyable when getArticleCoin, which may be the preview price, is positive and the episode is
     * not yet purchased; a rental does not block it.
     */
    public boolean canBuy() {
        return getArticleCoin() >0 && !getPurchaseInfo().isPurchased();
    }

    /**
     * Auto purchase depends on the coin-used flag rather than on a price, and is blocked once the
     * episode is purchased or rented.
     */
    public boolean canAutoBuy() {
        boolean isPurchase = getPurchaseInfo().isPurchased() || getPurchaseInfo().isRented();
        return isUseCoin() && !isPurchase;
    }

    /**
     * Mirrors canAutoBuy, using the coin-rent-used flag instead.
     */
    public boolean canAutoRent() {
        boolean isRent = getPurchaseInfo().isPurchased() || getPurchaseInfo().isRented();
        return isUseCoinRent() && !isRent;
    }

    /**
     * Readable when any one of these holds: unlimited free or all three prices 0, a rent or
     * purchase type from getPurchaseType, or now inside the free window start <= now < end.
     * Without a sale policy the prices are all 0, so the first check passes. For example, a start
     * of 1000 and an end of 5000 pass the date check only for now from 1000 up to 4999.
     */
    public boolean readableWithoutOutOfContract() {
        boolean isReadableFree = isFreeUnlimitFlag() || (getArticleCoin() == 0 && getArticlePoint() == 0 && getArticleCoinRent() == 0);
        boolean isReadableRent = EnumPurchaseType.RENT_WITH_POINT.getType().equals(getPurchaseType())
                || EnumPurchaseType.RENT_WITH_COIN.getType().equals(getPurchaseType());

        boolean isReadablePurchase = EnumPurchaseType.PURCHASE_WITH_COIN.getType().equals(getPurchaseType());
        long now = System.currentTimeMillis();

        boolean isReadableDate = getFreeStartTime() <= now && now < getFreeEndTime();
        return isReadableFree || isReadableRent || isReadablePurchase || isReadableDate;
    }

}
