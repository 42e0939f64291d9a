/*
 * One ranked title read by Gson: the shared title fields come from BaseTitleResponse, and this
 * class adds publish day, ranking trend, package ids and comments, plus getters for the inherited
 * fields. toTitleVO turns the entry into a TitleVO, converting level and charge type strings into
 * enums, the genres through parseToGenre, the trend string into an int, and status and discount
 * through their wrapper constructors. RankingDataResponse calls toTitleVO for each item in its
 * list.
 */
package com.pridalio.comico.th.object.ranking;

import com.google.gson.annotations.SerializedName;
import com.pridalio.comico.th.data.DisCount;
import com.pridalio.comico.th.data.Genre;
import com.pridalio.comico.th.data.Status;
import com.pridalio.comico.th.data.ThumbnailUrl;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.enums.EnumChargeType;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.object.base.BaseTitleDiscountResponse;
import com.pridalio.comico.th.object.base.BaseTitleGenreResponse;
import com.pridalio.comico.th.object.base.BaseTitleResponse;
import com.pridalio.comico.th.object.base.BaseTitleStatusResponse;
import com.pridalio.comico.th.object.base.BaseTitleThumbnailResponse;
import com.pridalio.comico.th.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class RankingDataItemResponse extends BaseTitleResponse
{
    @SerializedName("publishDayString")
    private String mPublishDayString;
    
    /**
     * Held as a string from JSON but must be a decimal integer by the time toTitleVO runs, since
     * it is parsed there; setRankingTrend can replace it beforehand.
     */
    @SerializedName("rankingTrend")
    private String mRankingTrend;

    /**
     * Both lists start empty, so missing keys give empty lists rather than null.
     */
    @SerializedName("packageIdList")
    private List<Long> mPackageIdList = new ArrayList<>();
    
    @SerializedName("commentList")
    private List<RankingDataItemCommentResponse> mCommentList = new ArrayList<>();
    
    /**
     * Returns the inherited int id; toTitleVO passes the same field to setTitleID.
     */
    @Override
    public int getTitleId()
    {
        return mTitleId;
    }

    @Override
    public String getTitleName()
    {
        return mTitleName;
    }

    @Override
    public BaseTitleThumbnailResponse getThumbnail()
    {
        return mThumbnail;
    }

    @Override
    public String getLevel()
    {
        return mLevel;
    }

    public String getChargeType()
    {
        return mChargeType;
    }

    public boolean isFullCharge()
    {
        return mIsFullCharge;
    }

    public String getSubTitle()
    {
        return mSubTitle;
    }

    public int getLikeCount()
    {
        return mLikeCount;
    }

    @Override
    public String getAuthorName()
    {
        return mAuthorName;
    }

    public BaseTitleStatusResponse getStatus()
    {
        return mStatus;
    }

    public BaseTitleDiscountResponse getDiscount()
    {
        return mDiscount;
    }

    public List<BaseTitleGenreResponse> getGenreList()
    {
        return mGenreList;
    }

    public String getDateUpdate()
    {
        return mDateUpdate;
    }

    public String getOpenTitleDate()
    {
        return mOpenTitleDate;
    }
    
    public String getRankingTrend()
    {
        return mRankingTrend;
    }
    
    public void setRankingTrend(String mRankingTrend)
    {
        this.mRankingTrend = mRankingTrend;
    }

    @Override
    public String getType()
    {
        return mType;
    }

    public void setType(String mType)
    {
        this.mType = mType;
    }

    /**
     * Package-private, so only classes in this package such as RankingDataResponse call it. Each
     * of the six thumbnail links is copied from mThumbnail after casting the VO's thumbnail holder
     * to ThumbnailUrl, which gives access to the setters.
     */
    TitleVO toTitleVO()
    {
        TitleVO vo = new TitleVO();
        vo.setTitleID(mTitleId);
        vo.setTitle(mTitleName);
        ((ThumbnailUrl) vo.getThumbnailUrl()).setUrl(mThumbnail.getUrl());
        ((ThumbnailUrl) vo.getThumbnailUrl()).setTitleMediumUrl(mThumbnail.getMediumUrl());
        ((ThumbnailUrl) vo.getThumbnailUrl()).setTitleLargeUrl(mThumbnail.getLargeUrl());
        ((ThumbnailUrl) vo.getThumbnailUrl()).setTitleVerticalUrl(mThumbnail.getVerticalUrl());
        ((ThumbnailUrl) vo.getThumbnailUrl()).setTitleHorizontalUrl(mThumbnail.getHorizontalUrl());
        ((ThumbnailUrl) vo.getThumbnailUrl()).setTitleSquareUrl(mThumbnail.getSquareUrl());
        // The raw level and charge strings become enum values here by lookup on their tag and
        // name.
        vo.setLevel(EnumLevelType.getEnumByTag(mLevel));
        vo.setChargeType(EnumChargeType.findTypeByName(mChargeType));
        vo.setFullCharge(mIsFullCharge);
        vo.setSubTitle(mSubTitle);
        // The like count is stored as the VO's goodcount.
        vo.setGoodcount(mLikeCount);
        vo.setArtistName(mAuthorName);
        vo.setGenreList(parseToGenre(getGenreList()));
        // A trend of "-2" becomes -2, while a null or text such as "up" makes Integer.parseInt
        // throw NumberFormatException and no VO is returned.
        vo.setRankingTrend(Integer.parseInt(mRankingTrend));
        vo.setStatus(new Status(mStatus));
        vo.setDisCount(new DisCount(mDiscount));
        return vo;
    }

    /**
     * Builds a fresh Genre list from the response genres, casting each id to int. An exception
     * while building one Genre is logged and only that genre is skipped, so three genres where the
     * second fails give a list of two.
     */
    private ArrayList<Genre> parseToGenre(List<BaseTitleGenreResponse> rankingGenre) {
        ArrayList<Genre> list = new ArrayList<Genre>();
        for (int i = 0; i < rankingGenre.size(); i++) {
            BaseTitleGenreResponse response = rankingGenre.get(i);
            try {
                list.add(new Genre((int) response.getGenreId(), response.getGenreName()));
            } catch (Exception e) {
                DebugLog.e("add genre top 50 fail", e.getMessage());
            }
        }
        return list;
    }
}
