/*
 * Holds the data behind each home-screen section. Every subclass ties itself to one
 * EnumHomeRecommendationPosition through the base constructor and answers isHaveData, so callers
 * can tell whether that section has content to show. Most list-backed sections copy the list given
 * to their setter, so later changes to the caller's list do not reach the model. Notice and
 * NewContent raise an isNewData flag on each set, which stays up until onDidRenderNewData clears
 * it. RecommendationSupportRefreshModel splits one full recommendation list into pages of six and
 * cycles through them with requestNextPage.
 */
package com.pridalio.comico.th.adapter.vo;

import com.pridalio.comico.th.data.EventPageListVO;
import com.pridalio.comico.th.data.HomeHistoryListVO;
import com.pridalio.comico.th.data.HomeRecListVO;
import com.pridalio.comico.th.data.LineBannerVO;
import com.pridalio.comico.th.enums.EnumHomeRecommendationPosition;
import com.pridalio.comico.th.hashtag.model.HashTagResponse;
import com.pridalio.comico.th.object.GachaResponse;
import com.pridalio.comico.th.object.NewTitleRespone;
import com.pridalio.comico.th.object.RankingResponse;
import com.pridalio.comico.th.object.foryou.ForYouTitleVO;

import java.util.ArrayList;
import java.util.List;

public abstract class RecommendationViewHolderModel {
    /**
     * Fixed at construction; each concrete subclass passes exactly one position constant.
     */
    private final EnumHomeRecommendationPosition enumHomeRecommendation;

    public RecommendationViewHolderModel(EnumHomeRecommendationPosition enumHomeRecommendation) {
        this.enumHomeRecommendation = enumHomeRecommendation;
    }

    public EnumHomeRecommendationPosition getEnumHomeRecommendation() {
        return enumHomeRecommendation;
    }

    /**
     * Each subclass decides what counts as content: non-empty list, non-null response, or any flag
     * set.
     */
    public abstract boolean isHaveData();

    public static class History extends RecommendationViewHolderModel {

        /**
         * Never null after construction; the setter copies its argument, so passing null there
         * throws from the ArrayList constructor.
         */
        private List<HomeHistoryListVO.HistoryVO> historyVOS;

        public History() {
            super(EnumHomeRecommendationPosition.READING_HISTORY);
            this.historyVOS = new ArrayList<>();
        }

        @Override
        public boolean isHaveData() {
            return !historyVOS.isEmpty();
        }

        public List<HomeHistoryListVO.HistoryVO> getHistoryVOS() {
            return historyVOS;
        }

        public void setHistoryVOS(List<HomeHistoryListVO.HistoryVO> historyVOS) {
            this.historyVOS = new ArrayList<>(historyVOS);
        }
    }

    public static class Hashtag extends RecommendationViewHolderModel {

        /**
         * Stored by reference; isHaveData only checks it is non-null, not whether it holds any
         * tags.
         */
        private HashTagResponse hashTagVOS;

        public Hashtag() {
            super(EnumHomeRecommendationPosition.HASH_TAG);
        }

        public HashTagResponse getHashTagVOS() {
            return hashTagVOS;
        }

        public void setHashTagVOS(HashTagResponse hashTagVOS) {
            this.hashTagVOS = hashTagVOS;
        }

        @Override
        public boolean isHaveData() {
            return this.hashTagVOS != null;
        }
    }

    public static class ForYou extends RecommendationViewHolderModel {

        private List<ForYouTitleVO> forYouTitleVOS;

        public ForYou() {
            super(EnumHomeRecommendationPosition.FOR_YOU);
            this.forYouTitleVOS = new ArrayList<>();
        }

        @Override
        public boolean isHaveData() {
            return !this.forYouTitleVOS.isEmpty();
        }

        public List<ForYouTitleVO> getForYouTitleVOS() {
            return forYouTitleVOS;
        }

        public void setForYouTitleVOS(List<ForYouTitleVO> forYouTitleVOS) {
            this.forYouTitleVOS = new ArrayList<>(forYouTitleVOS);
        }
    }

    //region HotHit && RewardCoin
    public static abstract class RecommendationSupportRefreshModel extends RecommendationViewHolderModel {
        /**
         * Lists with fewer than six items have no page at all, and items past the last full page
         * are never returned: with 14 items, pages 1 and 2 cover indices 0 to 11 and indices 12
         * and 13 are never shown.
         */
        private static final int PAGE_SIZE = 6;

        private HomeRecListVO.HomeRecVO allPageHomeRecVO;
        private String traceEvent = "";
        private boolean isShowBottomSpacing;
        private String titleText = "";
        /**
         * Zero means no page is available; otherwise it is a 1-based page number kept between 1
         * and the count of full pages.
         */
        private int currentPage = 0;
        private int overflowIcon = 0;

        public RecommendationSupportRefreshModel(EnumHomeRecommendationPosition enumHomeRecommendation) {
            super(enumHomeRecommendation);
        }

        public void setOverflowIcon(int overflowIcon){
            this.overflowIcon = overflowIcon;
        }

        public String getTitleText() {
            return titleText;
        }

        public void setTitleText(String titleText) {
            this.titleText = titleText;
        }

        public int getOverflowIcon() {
            return overflowIcon;
        }

        /**
         * being called to get all the data for the current displaying page
         */
        public HomeRecListVO.HomeRecVO getCurrentPageData() {
            // Zero means the list was null or shorter than one page when last set, so there is
            // nothing to show.
            if (this.currentPage <= 0 || allPageHomeRecVO == null) {
                return null;
            }

            List<HomeRecListVO.HomeRecDetailVO> listHomeRecDetailVO = allPageHomeRecVO.getListHomeRecDetailVO();
            int size = listHomeRecDetailVO.size();
            // For page 2 this gives fromIndex 6 and toIndexExclusive 12.
            int fromIndex = (currentPage - 1) * PAGE_SIZE;
            int toIndexExclusive = ((currentPage - 1) * PAGE_SIZE) + PAGE_SIZE;

            // Refuses a partial page: with 10 items, page 2 would need index 12, so null is
            // returned.
            if (size < toIndexExclusive) {
                return null;
            }

            // The copy receives a subList view backed by the full list rather than a separate
            // list, so writes through it reach the full list.
            HomeRecListVO.HomeRecVO newHomeRecVO = allPageHomeRecVO.copyFromThis();
            newHomeRecVO.setListHomeRecDetailVO(listHomeRecDetailVO.subList(fromIndex, toIndexExclusive));

            return newHomeRecVO;
        }

        public void requestNextPage() {
            if (allPageHomeRecVO == null) {
                return;
            }

            // Integer division drops a trailing partial page: 14 items give 2 pages.
            int totalPages = allPageHomeRecVO.getListHomeRecDetailVO().size() / PAGE_SIZE;

            if (totalPages < 1) {
                return;
            }

            // Advances and wraps around: with 3 pages, page 3 goes back to 1. A currentPage of 0
            // also moves to 1 whenever at least one full page exists.
            if (currentPage + 1 <= totalPages) {
                currentPage++;
            } else {
                currentPage = 1;
            }
        }

        @Override
        public boolean isHaveData() {
            // True exactly when setAllPageHomeRecVO would have set currentPage to 1, so
            // getCurrentPageData then returns page 1 unless paging moved on.
            return allPageHomeRecVO != null && allPageHomeRecVO.getListHomeRecDetailVO().size() >= PAGE_SIZE;
        }

        public HomeRecListVO.HomeRecVO getAllPageHomeRecVO() {
            return allPageHomeRecVO;
        }

        /**
         * Stores the reference without copying and always restarts paging at page 1, or 0 when no
         * full page exists.
         */
        public void setAllPageHomeRecVO(HomeRecListVO.HomeRecVO allPageHomeRecVO) {
            this.allPageHomeRecVO = allPageHomeRecVO;
            // The null check comes first so the size call is never made on a null object.
            if (allPageHomeRecVO == null || allPageHomeRecVO.getListHomeRecDetailVO().size() < PAGE_SIZE) {
                currentPage = 0;
            } else {
                currentPage = 1;
            }
        }

        public String getTraceEvent() {
            return traceEvent;
        }

        public void setTraceEvent(String traceEvent) {
            this.traceEvent = traceEvent;
        }

        public boolean isShowBottomSpacing() {
            return isShowBottomSpacing;
        }

        public void setShowBottomSpacing(boolean showBottomSpacing) {
            isShowBottomSpacing = showBottomSpacing;
        }
    }

    /**
     * Pages exactly like HotHitSection; the two differ only in the position they report.
     */
    public static class RewardCoinSection extends RecommendationSupportRefreshModel {

        public RewardCoinSection() {
            super(EnumHomeRecommendationPosition.REWARD_COIN);
        }
    }

    public static class HotHitSection extends RecommendationSupportRefreshModel {

        public HotHitSection() {
            super(EnumHomeRecommendationPosition.HOT_HIT);
        }
    }
    //endregion

    public static class RelatedTitlesSection1 extends RecommendationViewHolderModel {
        /**
         * Null until set, which isHaveData treats as no content.
         */
        private RelatedTitleModel relatedTitleModel;

        public RelatedTitlesSection1() {
            super(EnumHomeRecommendationPosition.RELATED_TITLE_1S);
            this.relatedTitleModel = null;
        }

        public RelatedTitleModel getRelatedTitleModel() {
            return relatedTitleModel;
        }

        public void setRelatedTitleModel(RelatedTitleModel relatedTitleModel) {
            this.relatedTitleModel = relatedTitleModel;
        }

        @Override
        public boolean isHaveData() {
            // Needs both a model and at least one title; a model with an empty list counts as no
            // data.
            return relatedTitleModel != null && !relatedTitleModel.getRelatedTitleModels().isEmpty();
        }
    }

    /**
     * Same behaviour as RelatedTitlesSection1, bound to the second related-titles position.
     */
    public static class RelatedTitlesSection2 extends RecommendationViewHolderModel {
        private RelatedTitleModel relatedTitleModel;

        public RelatedTitlesSection2() {
            super(EnumHomeRecommendationPosition.RELATED_TITLE_2S);
            this.relatedTitleModel = null;
        }

        public RelatedTitleModel getRelatedTitleModel() {
            return relatedTitleModel;
        }

        public void setRelatedTitleModel(RelatedTitleModel relatedTitleModel) {
            this.relatedTitleModel = relatedTitleModel;
        }

        @Override
        public boolean isHaveData() {
            return relatedTitleModel != null && !relatedTitleModel.getRelatedTitleModels().isEmpty();
        }
    }

    public static class Notice extends RecommendationViewHolderModel {
        private List<EventPageListVO.EventPageVO> eventPageVOS;
        /**
         * Raised by every setEventPageVOS call, even with unchanged content, and lowered only by
         * onDidRenderNewData.
         */
        private boolean isNewData = false;

        public Notice() {
            super(EnumHomeRecommendationPosition.NOTICE_BANNER);
            eventPageVOS = new ArrayList<>();
        }

        @Override
        public boolean isHaveData() {
            return !eventPageVOS.isEmpty();
        }

        public List<EventPageListVO.EventPageVO> getEventPageVOS() {
            return eventPageVOS;
        }

        public void setEventPageVOS(List<EventPageListVO.EventPageVO> eventPageVOS) {
            this.eventPageVOS = new ArrayList<>(eventPageVOS);
            this.isNewData = true;
        }

        public boolean isNewData() {
            return isNewData;
        }

        /**
         * Meant to be called after the view has shown the current list, so the next render can
         * tell no fresh data arrived.
         */
        public void onDidRenderNewData() {
            this.isNewData = false;
        }
    }

    /**
     * Three display flags plus an optional gacha response; all default to false and null.
     */
    public static class Gift extends RecommendationViewHolderModel {
        private boolean showWeeklyGift;
        private boolean showMonthGift;
        private boolean showNewGiftBox;
        private GachaResponse gachaResponse;

        public Gift() {
            super(EnumHomeRecommendationPosition.GIFT);
        }

        public boolean isShowWeeklyGift() {
            return showWeeklyGift;
        }

        public boolean isShowMonthGift() {
            return showMonthGift;
        }

        public GachaResponse getGachaResponse() {
            return gachaResponse;
        }

        public void setShowWeeklyGift(boolean showWeeklyGift) {
            this.showWeeklyGift = showWeeklyGift;
        }

        public void setShowMonthGift(boolean showMonthGift) {
            this.showMonthGift = showMonthGift;
        }

        public void setGachaResponse(GachaResponse gachaResponse) {
            this.gachaResponse = gachaResponse;
        }

        @Override
        public boolean isHaveData() {
            // Any one flag or a non-null gacha response is enough to count as content.
            return showWeeklyGift || showMonthGift || showNewGiftBox || gachaResponse != null;
        }

        public boolean isShowNewGiftBox() {
            return showNewGiftBox;
        }

        public void setShowNewGiftBox(boolean showNewGiftBox) {
            this.showNewGiftBox = showNewGiftBox;
        }
    }

    public static class Banner extends RecommendationViewHolderModel {
        private List<EventPageListVO.EventPageVO> eventPageVOS;
        /**
         * Boxed type, so setShowCoupon(null) is accepted and getShowCoupon then returns null.
         */
        private Boolean showCoupon;

        public Banner() {
            super(EnumHomeRecommendationPosition.BANNER);
            this.eventPageVOS = new ArrayList<>();
            this.showCoupon = false;
        }

        public void setEventPageVOS(List<EventPageListVO.EventPageVO> eventPageVOS) {
            this.eventPageVOS = new ArrayList<>(eventPageVOS);
        }

        public void setShowCoupon(Boolean showCoupon) {
            this.showCoupon = showCoupon;
        }

        public List<EventPageListVO.EventPageVO> getEventPageVOS() {
            return eventPageVOS;
        }

        public Boolean getShowCoupon() {
            return showCoupon;
        }

        @Override
        public boolean isHaveData() {
            // The coupon flag is ignored here; only the event list decides.
            return !eventPageVOS.isEmpty();
        }
    }

    /**
     * Holds one recommendation object with no paging, unlike RecommendationSupportRefreshModel.
     */
    public static abstract class Recommendation extends RecommendationViewHolderModel {
        private HomeRecListVO.HomeRecVO homeRecVO;
        private String traceEvent = "";
        private boolean isShowBottomSpacing;

        public Recommendation(EnumHomeRecommendationPosition enumHomeRecommendation) {
            super(enumHomeRecommendation);
            this.homeRecVO = null;
        }

        @Override
        public boolean isHaveData() {
            // Any non-null object counts, even one whose detail list is empty.
            return homeRecVO != null;
        }

        public HomeRecListVO.HomeRecVO getHomeRecVO() {
            return homeRecVO;
        }

        public void setHomeRecVO(HomeRecListVO.HomeRecVO homeRecVO) {
            this.homeRecVO = homeRecVO;
        }

        public String getTraceEvent() {
            return traceEvent;
        }

        public void setTraceEvent(String traceEvent) {
            this.traceEvent = traceEvent;
        }

        public boolean isShowBottomSpacing() {
            return isShowBottomSpacing;
        }

        public void setShowBottomSpacing(boolean showBottomSpacing) {
            isShowBottomSpacing = showBottomSpacing;
        }
    }

    /**
     * The three index classes add nothing but their own position constant.
     */
    public static class RecommendationIndex1 extends Recommendation {

        public RecommendationIndex1() {
            super(EnumHomeRecommendationPosition.RECOMMENDATION_1);
        }
    }

    public static class RecommendationIndex2 extends Recommendation {

        public RecommendationIndex2() {
            super(EnumHomeRecommendationPosition.RECOMMENDATION_2);
        }
    }

    public static class RecommendationIndex3 extends Recommendation {

        public RecommendationIndex3() {
            super(EnumHomeRecommendationPosition.RECOMMENDATION_3);
        }
    }

    //region Ranking and LineBanner
    public static class LineBanner extends RecommendationViewHolderModel {
        /**
         * Null until set; isHaveData reports content only once a non-null value is stored.
         */
        private LineBannerVO lineBannerVO;

        public LineBanner() {
            super(EnumHomeRecommendationPosition.LINE_BANNER);
            this.lineBannerVO = null;
        }

        @Override
        public boolean isHaveData() {
            return this.lineBannerVO != null;
        }

        public LineBannerVO getLineBannerVO() {
            return lineBannerVO;
        }

        public void setLineBannerVO(LineBannerVO lineBannerVO) {
            this.lineBannerVO = lineBannerVO;
        }
    }

    public static class Ranking extends RecommendationViewHolderModel {
        /**
         * Null until set; a non-null response is all isHaveData checks.
         */
        private RankingResponse rankingResponse;

        public Ranking() {
            super(EnumHomeRecommendationPosition.RANKING);
            this.rankingResponse = null;
        }

        @Override
        public boolean isHaveData() {
            return this.rankingResponse != null;
        }

        public RankingResponse getRankingResponse() {
            return rankingResponse;
        }

        public void setRankingResponse(RankingResponse rankingResponse) {
            this.rankingResponse = rankingResponse;
        }
    }
    //endregion

    public static class Share extends RecommendationViewHolderModel {
        /**
         * Read by ShareViewHolder.render to show or hide its banner view.
         */
        private boolean isShowFakeBanner;

        public Share() {
            super(EnumHomeRecommendationPosition.SHARE);
        }

        public void setShowFakeBanner(boolean showFakeBanner) {
            isShowFakeBanner = showFakeBanner;
        }

        public boolean isShowFakeBanner() {
            return isShowFakeBanner;
        }

        @Override
        public boolean isHaveData() {
            // Always reports content, so the share section is never treated as empty whatever the
            // banner flag says.
            return true;
        }
    }

    public static class NewContent extends RecommendationViewHolderModel {
        private NewTitleRespone newTitleRespone;
        /**
         * Starts false and is raised by every setNewTitleRespone call, including one that passes
         * null.
         */
        private boolean isNewData;

        public NewContent() {
            super(EnumHomeRecommendationPosition.NEW_CONTENT);
            this.isNewData = false;
        }

        public NewTitleRespone getNewTitleRespone() {
            return newTitleRespone;
        }

        public void setNewTitleRespone(NewTitleRespone newTitleRespone) {
            this.newTitleRespone = newTitleRespone;
            this.isNewData = true;
        }

        @Override
        public boolean isHaveData() {
            return newTitleRespone != null;
        }

        public boolean isNewData() {
            return isNewData;
        }

        /**
         * Clears the flag after rendering, mirroring Notice.onDidRenderNewData.
         */
        public void onDidRenderNewData() {
            this.isNewData = false;
        }
    }
}
