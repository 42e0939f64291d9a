/*
 * Holds the fields that every title shares, as Gson decodes them from JSON, including nested
 * status, thumbnail, genre and discount objects. The fields are protected so subclasses such as
 * EcomicTitleResponse can expose them through their own getters. This class itself offers getters
 * only for type, id, name, author, level, thumbnail and favorite state.
 */
package com.pridalio.comico.th.object.base;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BaseTitleResponse {

    @SerializedName("_type")
    protected String mType;

    @SerializedName("id")
    protected int mTitleId;

    @SerializedName("name")
    protected String mTitleName;

    @SerializedName("flag_code")
    protected String mFlagCode;

    @SerializedName("editor_description")
    protected String mEditorDesciption;

    @SerializedName("level")
    protected String mLevel;

    @SerializedName("author")
    protected String mAuthorName;

    @SerializedName("copy")
    protected String mCopy;

    /**
     * Filled from the JSON "synopsis" key, whatever the field name suggests.
     */
    @SerializedName("synopsis")
    protected String mSubTitle;

    @SerializedName("status")
    protected BaseTitleStatusResponse mStatus;

    @SerializedName("isInPackage")
    protected boolean mIsInPackage;

    @SerializedName("thumbnailUrl")
    protected BaseTitleThumbnailResponse mThumbnail;

    @SerializedName("webCoverImageUrl")
    protected String mWebCoverImageUrl;

    @SerializedName("webCoverColor")
    protected String mWebCoverColor;

    @SerializedName("chargeType")
    protected String mChargeType;

    @SerializedName("eventcoin")
    protected String mEventCoin;

    @SerializedName("dateUpdate")
    protected String mDateUpdate;

    @SerializedName("openTitleDt")
    protected String mOpenTitleDate;

    @SerializedName("isFullCharge")
    protected boolean mIsFullCharge;

    @SerializedName("passType")
    protected String mPassType;

    /**
     * Initialised empty, so callers get an empty list rather than null when the key is absent from
     * the JSON.
     */
    @SerializedName("publishDays")
    protected List<String> publishDayList = new ArrayList<>();

    @SerializedName("chapterCount")
    protected int mChapterCount;

    @SerializedName("likeCount")
    protected int mLikeCount;

    /**
     * Has the same empty default as publishDayList, and EcomicTitleResponse.getGenreList returns
     * it as is.
     */
    @SerializedName("genreList")
    protected List<BaseTitleGenreResponse> mGenreList = new ArrayList<>();

    @SerializedName("disCount")
    protected BaseTitleDiscountResponse mDiscount;

    @SerializedName("lastUpdatedAt")
    protected String mLastUpdatedAt;

    @SerializedName("firstChapterId")
    protected long mFirstChapterId;

    /**
     * Private, unlike the other fields, so subclasses can reach it only through isFavorite().
     */
    @SerializedName("isFavorite")
    private boolean mIsFavorite;

    public String getType() {
        return mType;
    }

    public int getTitleId() {
        return mTitleId;
    }

    public BaseTitleThumbnailResponse getThumbnail() {
        return mThumbnail;
    }

    public String getTitleName() {
        return mTitleName;
    }

    public String getAuthorName() {
        return mAuthorName;
    }

    public String getLevel() {
        return mLevel;
    }

    public boolean isFavorite() {
        return mIsFavorite;
    }
}
