/*
 * Static helpers that turn server codes and numeric screen or detail types into the app's enums
 * and integer ids, and that decide whether a chapter can be read, bought or rented and at what
 * price. Several integer families are mapped into one another: the detail or fragment numbers 100,
 * 101, 103 and 105 (plus 104 as a title type), content ids from EnumLevelType.getId() plus the
 * constant 2, and EnumTypeTitle values. The chapter rules share one price source, getArticleCoin
 * and getArticleRentCoin, which switch to preview prices when the sale policy's preview flag is
 * 'Y'. isReadable, canBuy, canRent, getRentCoin and getBuyCoin all build on those two price
 * helpers. The class holds no state apart from one constant, and the download check asks
 * RealmController about the current user.
 */
package com.pridalio.comico.th.utils;

import android.content.Context;
import android.text.TextUtils;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.chapterData.serverModel.ChapterDetail;
import com.pridalio.comico.th.chapterData.serverModel.ChapterList;
import com.pridalio.comico.th.chapterData.serverModel.ChapterPurchaseInfo;
import com.pridalio.comico.th.chapterData.serverModel.ChapterSalePolicy;
import com.pridalio.comico.th.chapterData.serverModel.TitleDetail;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.enums.EnumChargeType;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.enums.EnumPurchaseType;
import com.pridalio.comico.th.enums.EnumTitleType;
import com.pridalio.comico.th.enums.EnumTypeTitle;
import com.pridalio.comico.th.enums.ReadingBottomRecommendationType;
import com.pridalio.comico.th.object.recommend.BottomRecommendationTitleViewObject;
import com.pridalio.comico.th.ui.download.realm.RealmController;

import java.util.List;

public class DetailTypeUtil {

	/**
	 * Content id for the e-novel kind, returned for a VOLUME level with a NOVEL title type, for
	 * detail type 105 and for ENOVEL titles.
	 */
	private static final int CONTENT_TYPE_ENOVEL = 2;

	public static int getContentTypeEnovel() {
		return CONTENT_TYPE_ENOVEL;
	}

	/**
	 * Status flags are tested in the order finished, rested, new, and a status matching none of
	 * them gives "isUpdated"; a null status is reported as "isRested", and a null vo throws.
	 */
	public static String getCheckStatus(TitleVO vo) {
		if (vo.getStatus() != null) {
			if (vo.getStatus().isFinished()) {
				return "isFinished";
			} else if (vo.getStatus().isRested()) {
				return "isRested";
			} else if (vo.getStatus().isNew()) {
				return "isNew";
			} else {
				return "isUpdated";
			}
		}else{
			return "isRested";
		}
	}

	/**
	 * Same order as the TitleVO version with a short-story test added after new, so a status that
	 * is both new and a short story yields "isNew".
	 */
	public static String getCheckStatus(TitleDetail detail) {
		if (detail.getStatus() != null) {
			if (detail.getStatus().isFinished()) {
				return "isFinished";
			} else if (detail.getStatus().isRested()) {
				return "isRested";
			} else if (detail.getStatus().isNew()) {
				return "isNew";
			} else if (detail.getStatus().isShortStory()) {
				return "isShortStory";
			} else {
				return "isUpdated";
			}
		}else{
			return "isRested";
		}

	}

	/**
	 * Matching is exact and case-sensitive, so null or any other text gives EMPTY.
	 */
	public static EnumChargeType getChargeType(String chargeType) {
		if (chargeType != null) {
			if (chargeType.equals("FREE")) {
				return EnumChargeType.FREE;
			} else if (chargeType.equals("CHARGE")) {
				return EnumChargeType.CHARGE;// Purchase
			} else if (chargeType.equals("TICKET")) {
				return EnumChargeType.TICKET;// Rent
			}
		}
		return EnumChargeType.EMPTY; // Nothing
	}

	/**
	 * Null or unknown codes fall back to ADBRIX_NATIVE_DA rather than WEBTOON, so this never
	 * returns null.
	 */
	public static EnumLevelType getLevelType(String levelType) {
		if (levelType != null) {
			if (levelType.equals("TLEV01")) {
				return EnumLevelType.WEBTOON;
			} else if (levelType.equals("TLEV02")) {
				return EnumLevelType.CHALLENGE;
			} else if (levelType.equals("TLEV03")) {
				return EnumLevelType.BEST_CHALLENGE;
			} else if (levelType.equals("TLEV04")) {
				return EnumLevelType.VOLUME;
			}else if (levelType.equals("TLEV05")) {
				return EnumLevelType.NOVEL;
			}
		}
		return EnumLevelType.ADBRIX_NATIVE_DA; // Nothing
	}

	/**
	 * Only 101 and 105 are recognised here; every other detail type, 100 and 103 included, yields
	 * WEBTOON.
	 */
	public static EnumLevelType getLevelType(int detailType) {
		if (detailType == 101) {
			return EnumLevelType.VOLUME;
		}else if(detailType == 105){
			return EnumLevelType.NOVEL;
		}
		return EnumLevelType.WEBTOON; //webtoon
	}

	/**
	 * Null or unknown strings default to TITLE, so the result alone can't tell "_title" from an
	 * unrecognised value.
	 */
	public static EnumTitleType getTitleType(String titleType) {
		if (titleType != null) {
			if (titleType.equals("_challenge")) {
				return EnumTitleType.CHALLENGE;
			} else if (titleType.equals("_novel")) {
				return EnumTitleType.NOVEL;
			} else if (titleType.equals("_title")) {
				return EnumTitleType.TITLE;
			} else if (titleType.equals("_recommend")) {
				return EnumTitleType.RECOMMEND;
			} else if (titleType.equals("_article")) {
				return EnumTitleType.ARTICLE;
			} else if (titleType.equals("_comment")) {
				return EnumTitleType.COMMENT;
			} else if (titleType.equals("_all")) {
				return EnumTitleType.ALL;
			}
		}
		return EnumTitleType.TITLE;
	}

	/**
	 * Example: ("TLEV04", "_novel") gives VOLUME plus NOVEL and so the constant 2, and ("TLEV04",
	 * "_title") gives the VOLUME id. ("TLEV05", anything) reaches the last branch and gives the
	 * WEBTOON id, because only the WEBTOON plus "_novel" pair yields the NOVEL id.
	 */
	public static int getContentType(String levelType, String _type) {
		EnumLevelType current_levelType = getLevelType(levelType);
		EnumTitleType current_titleType = getTitleType(_type);
		if(current_levelType != null){
			if(current_levelType == EnumLevelType.WEBTOON && current_titleType == EnumTitleType.NOVEL){//WEBTOON + _novel 경우에 이루어진다. EnumLevelCode-> .NOVEL
				return EnumLevelType.NOVEL.getId();
			}else if(current_levelType == EnumLevelType.VOLUME && current_titleType == EnumTitleType.NOVEL){
				return DetailTypeUtil.CONTENT_TYPE_ENOVEL;
			}else if(current_levelType == EnumLevelType.VOLUME){ //VOLUME
				return EnumLevelType.VOLUME.getId();
			}else{ //WEBTOON
				return EnumLevelType.WEBTOON.getId();
			}
		}else{ //WEBTOON
			return EnumLevelType.WEBTOON.getId();
		}
	}

	/**
	 * Any id whose level is not WEBTOON, VOLUME or NOVEL, including the e-novel constant 2, gives
	 * ENOVEL.
	 */
	public static int getTitleTypeFromContentType(int contentType) {
		EnumLevelType currentType = EnumLevelType.getEnumById(contentType);
		if(currentType == EnumLevelType.WEBTOON){
			return EnumTypeTitle.WEBCOMIC.getValue();
		} else if(currentType == EnumLevelType.VOLUME){
			return EnumTypeTitle.ECOMIC.getValue();
		} else if(currentType == EnumLevelType.NOVEL){
			return EnumTypeTitle.NOVEL.getValue();
		}else{
			return EnumTypeTitle.ENOVEL.getValue();
		}
	}

	/**
	 * Unknown detail types default to the webtoon id.
	 */
	public static int getContentType(int detailType) {
		switch (detailType) {
			case 100:
				return EnumLevelType.WEBTOON.getId();
			case 103:
				return EnumLevelType.VOLUME.getId();
			case 101:
				return EnumLevelType.NOVEL.getId();
			case 105:
				return DetailTypeUtil.CONTENT_TYPE_ENOVEL;
			default:
				return EnumLevelType.WEBTOON.getId();
		}
	}

	/**
	 * Inverse of getContentType(int): WEBTOON gives 100, VOLUME 103, NOVEL 101, and every other
	 * level 105.
	 */
	public static int getFragmentTypeFromContentType(int contentType) {
		EnumLevelType currentType = EnumLevelType.getEnumById(contentType);
		if(currentType == EnumLevelType.WEBTOON){
			return 100;
		} else if(currentType == EnumLevelType.VOLUME){
			return 103;
		} else if(currentType == EnumLevelType.NOVEL){
			return 101;
		}else{
			return 105;
		}
	}

	/**
	 * A null or unlisted title gives the webtoon id.
	 */
	public static int getContentType(EnumTypeTitle mTypeTitle) {
		if (mTypeTitle == EnumTypeTitle.WEBCOMIC) {
			return EnumLevelType.WEBTOON.getId();
		}else if (mTypeTitle == EnumTypeTitle.NOVEL) {
			return EnumLevelType.NOVEL.getId();
		}else if (mTypeTitle == EnumTypeTitle.ECOMIC) {
			return EnumLevelType.VOLUME.getId();
		}else if (mTypeTitle == EnumTypeTitle.ENOVEL) {
			return DetailTypeUtil.CONTENT_TYPE_ENOVEL;
		}
		return EnumLevelType.WEBTOON.getId();
	}

	/**
	 * Fragment type 105 overrides the content type and gives 104; otherwise only a VOLUME content
	 * id gives 103, and everything else gives 100.
	 */
	public static int getTitleType(int fragmentType, int titleContentType){
		if(fragmentType == 105){
			return 104;
		}else if( titleContentType == EnumLevelType.VOLUME.getId() ){
			return 103;
		}else{ //normal webtoon
			return  100;
		}
	}

	/**
	 * Readable when both prices are zero, or when the purchase type, explicit or derived by
	 * getPurchaseType, is a coin purchase, a point rental or a coin rental. chapterDetail must be
	 * non-null: the price helpers return 0 for null, but getPurchaseType dereferences it.
	 */
	public static boolean isReadable(ChapterDetail chapterDetail) {
		if ((getArticleCoin(chapterDetail) == 0) && (getArticleRentCoin(chapterDetail) == 0)) {
			return true;
		}else if (EnumPurchaseType.PURCHASE_WITH_COIN.getType().equals(getPurchaseType(chapterDetail))) {
			return true;
		}else if (EnumPurchaseType.RENT_WITH_POINT.getType().equals(getPurchaseType(chapterDetail))) {
			return true;
		}else if (EnumPurchaseType.RENT_WITH_COIN.getType().equals(getPurchaseType(chapterDetail))) {
			return true;
		}else {
			return false;
		}
	}

	// 대여
	public static boolean canRent(ChapterDetail vo) {
		// Rentable only when the rent price is positive and the chapter is neither purchased nor
		// rented; purchaseInfo must be non-null.
		return (getArticleRentCoin(vo) > 0)
				&& ((vo.getPurchaseInfo().isPurchased()) == false)
				&& (!vo.getPurchaseInfo().isRented());
	}

	// 구매
	public static boolean canBuy(ChapterDetail vo) {
		// A chapter that is only rented still counts as buyable when its price is positive.
		return (getArticleCoin(vo) > 0) && (!vo.getPurchaseInfo().isPurchased());
	}

	/**
	 * A null chapter or sale policy gives 0, which isReadable treats as free.
	 */
	public static int getArticleCoin(ChapterDetail chapterDetail) {
		if (chapterDetail != null) {
			ChapterSalePolicy cs = chapterDetail.getSalePolicy();
			if (cs != null) {
				if (cs.getPreviewused() == 'Y') {
					return cs.getPreviewbuycoin();
				} else {
					return cs.getCoin();
				}
			}
		}
		return 0;
	}

	public static int getArticleRentCoin(ChapterDetail chapterDetail) {
		if (chapterDetail != null) {
			ChapterSalePolicy cs = chapterDetail.getSalePolicy();
			if (cs != null) {
				if (cs.getPreviewused() == 'Y') {
					return cs.getPreviewrentcoin();
				} else {
					return cs.getCoinRent();
				}
			}
		}
		return 0;
	}

	/**
	 * A non-empty purchase type from the server always wins. When it is empty and purchase info
	 * exists, purchased maps to coin purchase, rented maps to coin rental if the rent price is
	 * positive and otherwise to point rental, and anything else to "". With null purchase info the
	 * raw value, possibly null, is returned.
	 */
	public static String getPurchaseType(ChapterDetail chapterDetail) {
		String purchaseType = chapterDetail.getPurchaseType();
		ChapterPurchaseInfo cpi = chapterDetail.getPurchaseInfo();
		if (cpi != null && TextUtils.isEmpty(purchaseType)) {
			if (cpi.isPurchased()) { 					//구매
				purchaseType = EnumPurchaseType.PURCHASE_WITH_COIN.getType();
			} else if (cpi.isRented()) { 				//대여
				if (getArticleRentCoin(chapterDetail) > 0) {
					purchaseType = EnumPurchaseType.RENT_WITH_COIN.getType();
				}else{
					purchaseType = EnumPurchaseType.RENT_WITH_POINT.getType();
				}
			} else {
				purchaseType = "";
			}
		}
		return purchaseType;
	}

	/**
	 * A type equal to the TITLE target takes the comic side (103 for volume, else 100); any other
	 * type, null included, takes the novel side (105 for volume, else 101).
	 */
	public static int getFragmentType(BottomRecommendationTitleViewObject vo) {
		String titleTag = EnumTitleType.TITLE.getTarget();
		String levelTag = EnumLevelType.VOLUME.getTag();
		if (titleTag.equals(vo.getType())) {
			if(levelTag.equals(vo.getLevel())){
				return 103;
			}
			return 100;
		}else {
			if(levelTag.equals(vo.getLevel())){
				return 105;
			}
			return 101;
		}
	}

	/**
	 * Example: rent price 5 with discountPercent 20 and discountRent 4 adds 4, while a
	 * discountRent of 6 keeps 5. A null list or a list with null getList() returns 0.
	 */
	public static int getRentCoin(final ChapterList chapterList) {
		int coin = 0;
		if (chapterList != null && chapterList.getList() != null) {
			for (ChapterDetail item : chapterList.getList()) {
				if (DetailTypeUtil.canRent(item)) {
					int _coin = DetailTypeUtil.getArticleRentCoin(item);
					// The sale policy is non-null here, because canRent needs a positive rent
					// price and a null policy gives 0.
					if(item.getSalePolicy().getDiscountPercent() > 0
							&& item.getSalePolicy().getDiscountRent() < _coin){
						_coin = item.getSalePolicy().getDiscountRent();
					}
					coin += _coin;
				}
			}
		}
		return coin;
	}

	/**
	 * Same summing rule as getRentCoin, using the buy price and discountBuy; only items passing
	 * canBuy count.
	 */
	public static int getBuyCoin(final ChapterList chapterList) {
		int coin = 0;
		if (chapterList != null && chapterList.getList() != null) {
			for (ChapterDetail item : chapterList.getList()) {
				if (DetailTypeUtil.canBuy(item)) {
					int _coin = DetailTypeUtil.getArticleCoin(item);
					if(item.getSalePolicy().getDiscountPercent() > 0 && item.getSalePolicy().getDiscountBuy() < _coin){
						_coin = item.getSalePolicy().getDiscountBuy();
					}
					coin += _coin;
				}
			}
		}
		return coin;
	}

	/**
	 * 목록 중 자동 구매가 가능한 항목이 하나라도 있는지 여부.
	 */
	public static boolean canAutoBuyList(final ChapterList chapterList){
		if (chapterList == null || chapterList.getList() == null) {
			return false;
		}
		List<ChapterDetail> cdl = chapterList.getList();
		if(cdl == null || cdl.size() == 0){
			return false;
		}
		// Returns on the first match; eligibility here comes from the coinUsed flag, not from the
		// price.
		for(ChapterDetail item : cdl){
			if(canAutoBuy(item)){
				return true;
			}
		}
		return false;
	}

	/**
	 * 목록 중 자동 대여가 가능한 항목이 하나라도 있는지 여부.
	 */
	public static boolean canAutoRentList(final ChapterList chapterList) {
		if (chapterList == null || chapterList.getList() == null) {
			return false;
		}
		List<ChapterDetail> cdl = chapterList.getList();
		if(cdl == null || cdl.size() == 0){
			return false;
		}
		for(ChapterDetail item : cdl){
			if(canAutoRent(item)){
				return true;
			}
		}
		return false;
	}

	/**
	 * 자동결제에 따라 구매 가능 여부
	 */
	public static boolean canAutoBuy(ChapterDetail vo) {
		// Needs the sale policy's coinUsed flag set to 'Y' and the chapter neither purchased nor
		// rented; both purchaseInfo and salePolicy must be non-null.
		boolean UserDownloadType = vo.getPurchaseInfo().isPurchased() || vo.getPurchaseInfo().isRented();
		return (vo.getSalePolicy().getCoinUsed() == 'Y')
				&& UserDownloadType == false;
	}

	/**
	 * 자동결제에 따라 대여 가능 여부
	 */
	public static boolean canAutoRent(ChapterDetail vo) {
		// Same rule as canAutoBuy, using the coinRentUsed flag.
		boolean UserDownloadType = vo.getPurchaseInfo().isPurchased() || vo.getPurchaseInfo().isRented();
		return (vo.getSalePolicy().getCoinRentUsed() == 'Y')
				&& UserDownloadType == false;
	}

	public static boolean isArticleDownloaded(int titleNo, int articleNo, int type) {
		// True when the local download store holds at least one record for the current user,
		// title, article and type.
		return RealmController.getInstance().queryDownloadItem(Utils.getUserNo(), titleNo, articleNo, type).size() > 0;
	}

	/**
	 * Unknown detail types fall back to COMIC.
	 */
	public static ReadingBottomRecommendationType getBottomRecommendationType(final int detailType) {
		switch(detailType){
			case 100:
				return ReadingBottomRecommendationType.COMIC;
			case 101:
				return ReadingBottomRecommendationType.NOVEL;
			case 103:
				return ReadingBottomRecommendationType.ECOMIC;
			case 105:
				return ReadingBottomRecommendationType.ENOVEL;
		}

		return ReadingBottomRecommendationType.COMIC;
	}

	/**
	 * "S" and any unknown value give 0, "L" gives 1 and "R" gives 2; a null direction throws.
	 */
	public static int getScrollType(String mScrollDirt){
		if(mScrollDirt.equals("S")){  //Scroll-Up
			return 0;
		}else if(mScrollDirt.equals("L")){ //Flick-Left
			return 1;
		}else if(mScrollDirt.equals("R")){ //Flick-Right
			return 2;
		}
		return 0;
	}

	/**
	 * Title and novel links join the website base string to a path formatted with _no; other types
	 * get the home URL, which ignores the number.
	 */
	public static String getShareUrl(Context context, String titleType, int _no){
		if(titleType.equals(EnumTitleType.TITLE.getTarget())){
			return context.getString(R.string.url_comico_website_w3) + context.getString(R.string.share_title_url, _no);
		}else if(titleType.equals(EnumTitleType.NOVEL.getTarget())){
			return context.getString(R.string.url_comico_website_w3) + context.getString(R.string.share_novel_title_url, _no);
		}else{
			return context.getString(R.string.share_home_url);
		}
	}

	/**
	 * ARTICLE reuses the title introduction text, and the format arguments go article title first,
	 * then file title.
	 */
	public static String getShareWord(Context context, String titleType, String fileTitle, String articleTitle){
		if(titleType.equals(EnumTitleType.TITLE.getTarget())){
			return context.getString(R.string.share_title_introduce, articleTitle, fileTitle);
		}else if(titleType.equals(EnumTitleType.NOVEL.getTarget())){
			return context.getString(R.string.share_novel_title_introduce, articleTitle, fileTitle);
		}else if(titleType.equals(EnumTitleType.ARTICLE.getTarget())){
			return context.getString(R.string.share_title_introduce, articleTitle, fileTitle);
		}else{
			return context.getString(R.string.share_sns_introduce);
		}
	}

	/**
	 * Only 101 gives "novel"; 100 and every other type give "Webcomic".
	 */
	public static String getBannerDisplayCode(int detailType){
		switch(detailType){
			case 100:
				return "Webcomic";
			case 101:
				return "novel";
		}
		return "Webcomic";
	}
}
