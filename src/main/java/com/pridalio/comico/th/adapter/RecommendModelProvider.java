/*
 * Holds the ordered list of home-page section models and keeps it up to date as data arrives.
 * initDefaultItems seeds a fixed order of twelve sections. Each single-section update finds the
 * first model of one class and copies new data into that existing object. The recommendation and
 * related-title lists are instead removed and reinserted right after an anchor section, and
 * buildVisibleItems yields, in list order, only the models reporting data. Related titles of the
 * first kind are anchored on recommendation models of the first kind, so
 * updateRecommendationIndex1Models has to run before updateRelatedTitle1sSectionModel for those
 * related titles to appear.
 */
package com.pridalio.comico.th.adapter;

import com.pridalio.comico.th.adapter.vo.RecommendationViewHolderModel;
import com.pridalio.comico.th.object.GachaResponse;
import com.pridalio.comico.th.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class RecommendModelProvider {

    /**
     * Full ordered list, including sections without data. Models are updated in place, so objects
     * already returned through buildVisibleItems see later changes.
     */
    private final List<RecommendationViewHolderModel> allItems = new ArrayList<>();

    public RecommendModelProvider() {
        initDefaultItems();
    }

    /**
     * Clearing first lets resetItems reuse this method; it drops every inserted recommendation and
     * related-title model and replaces each section with a fresh object. The order here sets
     * display order and the anchor positions: History at 2, Ranking at 7, Hashtag at 9 and
     * LineBanner at 10.
     */
    private void initDefaultItems() {
        allItems.clear();
        allItems.add(new RecommendationViewHolderModel.Banner());
        allItems.add(new RecommendationViewHolderModel.Gift());
        allItems.add(new RecommendationViewHolderModel.History());
        allItems.add(new RecommendationViewHolderModel.RewardCoinSection());
        allItems.add(new RecommendationViewHolderModel.HotHitSection());
        allItems.add(new RecommendationViewHolderModel.ForYou());
        allItems.add(new RecommendationViewHolderModel.Notice());
        allItems.add(new RecommendationViewHolderModel.Ranking());
        allItems.add(new RecommendationViewHolderModel.NewContent());
        allItems.add(new RecommendationViewHolderModel.Hashtag());
        allItems.add(new RecommendationViewHolderModel.LineBanner());
        allItems.add(new RecommendationViewHolderModel.Share());
    }

    /**
     * Scans from the start and returns the first match, or null if there is none. The cast is
     * unchecked, so the caller's declared type must match the condition, or a ClassCastException
     * is thrown at the caller's assignment.
     */
    private <T extends RecommendationViewHolderModel> T findModel(ConditionFindModel condition) {
        T model = null;
        for (RecommendationViewHolderModel entity : allItems) {
            if (condition.isValid(entity)) {
                model = (T) entity;
                break;
            }
        }
        return model;
    }

    /**
     * Scans from the end, so with several matches it returns the last one, and -1 when none match.
     * The related-title update relies on this to insert after the final recommendation model of
     * the first kind.
     */
    private int findModelIndex(ConditionFindModel condition) {
        int result = -1;
        for (int i = allItems.size() - 1; i >= 0; i--) {
            if (condition.isValid(allItems.get(i))) {
                result = i;
                break;
            }
        }

        return result;
    }

    /**
     * Like each single-section update below, this does nothing if the section is absent, and it
     * keeps the existing object while copying only the fields shown.
     */
    public final void updateBannerModel(RecommendationViewHolderModel.Banner model) {
        RecommendationViewHolderModel.Banner oldModel = findModel((ConditionFindModel) item
                -> item instanceof RecommendationViewHolderModel.Banner);
        if (oldModel != null) {
            oldModel.setEventPageVOS(model.getEventPageVOS());
        }
    }

    public final void updateBannerCouponModel(Boolean isNewEvent) {
        RecommendationViewHolderModel.Banner model = findModel((ConditionFindModel) item
                -> item instanceof RecommendationViewHolderModel.Banner);
        if(model != null){
            model.setShowCoupon(isNewEvent);
        }
    }

    /**
     * The three Gift overloads each set different values on the same model and leave the others as
     * they were.
     */
    public void updateGiftModel(boolean isShowNewGiftBox) {
        RecommendationViewHolderModel.Gift model = findModel(item -> item instanceof RecommendationViewHolderModel.Gift);
        if (model != null) {
            model.setShowNewGiftBox(isShowNewGiftBox);
        }
    }

    public final void updateGiftModel(boolean isMonthlyRewardGift, boolean isWeeklyQuestGift) {
        RecommendationViewHolderModel.Gift model = findModel((ConditionFindModel) item
                -> item instanceof RecommendationViewHolderModel.Gift);
        if (model != null) {
            model.setShowMonthGift(isMonthlyRewardGift);
            model.setShowWeeklyGift(isWeeklyQuestGift);
        }
    }

    public final void updateGiftModel(GachaResponse vo) {
        RecommendationViewHolderModel.Gift model = findModel((ConditionFindModel) item
                -> item instanceof RecommendationViewHolderModel.Gift);
        if (model != null) {
            model.setGachaResponse(vo);
        }
    }

    public final void updateHistoryModel(RecommendationViewHolderModel.History model) {
        RecommendationViewHolderModel.History oldModel = findModel((ConditionFindModel) item
                -> item instanceof RecommendationViewHolderModel.History);
        if (oldModel != null) {
            oldModel.setHistoryVOS(model.getHistoryVOS());
        }
    }

    public final void updateForYouModel(RecommendationViewHolderModel.ForYou model) {
        RecommendationViewHolderModel.ForYou oldModel = findModel((ConditionFindModel) item
                -> item instanceof RecommendationViewHolderModel.ForYou);
        if (oldModel != null) {
            oldModel.setForYouTitleVOS(model.getForYouTitleVOS());
        }
    }

    public final void updateNoticeModel(RecommendationViewHolderModel.Notice model) {
        RecommendationViewHolderModel.Notice oldModel = findModel((ConditionFindModel) item
                -> item instanceof RecommendationViewHolderModel.Notice);
        if (oldModel != null) {
            oldModel.setEventPageVOS(model.getEventPageVOS());
        }
    }

    public final void updateHashtagModel(RecommendationViewHolderModel.Hashtag model) {
        RecommendationViewHolderModel.Hashtag oldModel = findModel((ConditionFindModel) item
                -> item instanceof RecommendationViewHolderModel.Hashtag);
        if (oldModel != null) {
            oldModel.setHashTagVOS(model.getHashTagVOS());
        }
    }

    /**
     * Copies all five display fields, so whatever the incoming model holds in each, even an unset
     * value, replaces the current one.
     */
    public final void updateHotHitSectionModel(RecommendationViewHolderModel.HotHitSection model) {
        RecommendationViewHolderModel.HotHitSection oldModel = findModel((ConditionFindModel) item
                -> item instanceof RecommendationViewHolderModel.HotHitSection);
        if (oldModel != null) {
            oldModel.setTitleText(model.getTitleText());
            oldModel.setOverflowIcon(model.getOverflowIcon());
            oldModel.setAllPageHomeRecVO(model.getAllPageHomeRecVO());
            oldModel.setShowBottomSpacing(model.isShowBottomSpacing());
            oldModel.setTraceEvent(model.getTraceEvent());
        }
    }

    public final void updateRewardCoinSectionModel(RecommendationViewHolderModel.RewardCoinSection model) {
        RecommendationViewHolderModel.RewardCoinSection oldModel = findModel((ConditionFindModel) item
                -> item instanceof RecommendationViewHolderModel.RewardCoinSection);
        if (oldModel != null) {
            oldModel.setTitleText(model.getTitleText());
            oldModel.setOverflowIcon(model.getOverflowIcon());
            oldModel.setAllPageHomeRecVO(model.getAllPageHomeRecVO());
            oldModel.setShowBottomSpacing(model.isShowBottomSpacing());
            oldModel.setTraceEvent(model.getTraceEvent());
        }
    }

    /**
     * Old related titles are removed before the anchor check, so an empty list or a missing anchor
     * leaves none in the list. Example: with the defaults and two recommendation models inserted
     * after History at 3 and 4, the anchor index is 4 and the related titles go in from 5.
     */
    public final void updateRelatedTitle1sSectionModel(List<RecommendationViewHolderModel.RelatedTitlesSection1> models) {
        removeAllRelatedTitle1s();

        if (!models.isEmpty()) {
            int index = findRC1ModelIndex();
            DebugLog.d(index, models);
            if (index < 0) {
                return;
            }

            allItems.addAll(index + 1, models);
        }
    }

    /**
     * Inserted right after Ranking, which sits at 7 in the default order, so the new models start
     * at 8 unless earlier insertions have shifted Ranking.
     */
    public final void updateRelatedTitle2sSectionModel(List<RecommendationViewHolderModel.RelatedTitlesSection2> models) {
        removeAllRelatedTitle2s();

        if (!models.isEmpty()) {
            int index = findRankingModelIndex();
            DebugLog.d(index, models);
            if (index < 0) {
                return;
            }

            allItems.addAll(index + 1, models);
        }
    }

    private void removeAllRelatedTitle1s() {
        removeAllModelsByCondition(item -> item instanceof RecommendationViewHolderModel.RelatedTitlesSection1);
    }

    private void removeAllRelatedTitle2s() {
        removeAllModelsByCondition(item -> item instanceof RecommendationViewHolderModel.RelatedTitlesSection2);
    }

    public final void updateRankingModel(RecommendationViewHolderModel.Ranking model) {
        RecommendationViewHolderModel.Ranking oldModel = findModel((ConditionFindModel) item
                -> item instanceof RecommendationViewHolderModel.Ranking);
        if (oldModel != null) {
            oldModel.setRankingResponse(model.getRankingResponse());
        }
    }

    public final void updateLineBannerModel(RecommendationViewHolderModel.LineBanner model) {
        RecommendationViewHolderModel.LineBanner oldModel = findModel((ConditionFindModel) item
                -> item instanceof RecommendationViewHolderModel.LineBanner);
        if (oldModel != null) {
            oldModel.setLineBannerVO(model.getLineBannerVO());
        }
    }

    public final void updateNewContentModel(RecommendationViewHolderModel.NewContent model) {
        RecommendationViewHolderModel.NewContent oldModel = findModel((ConditionFindModel) item
                -> item instanceof RecommendationViewHolderModel.NewContent);
        if (oldModel != null) {
            oldModel.setNewTitleRespone(model.getNewTitleRespone());
        }
    }

    public final void updateShareModel(RecommendationViewHolderModel.Share model) {
        RecommendationViewHolderModel.Share oldModel = findModel((ConditionFindModel) item
                -> item instanceof RecommendationViewHolderModel.Share);
        if (oldModel != null) {
            oldModel.setShowFakeBanner(model.isShowFakeBanner());
        }
    }

    private int findHistoryModelIndex() {
        return findModelIndex((ConditionFindModel) item
                -> item instanceof RecommendationViewHolderModel.History);
    }

    private int findRC1ModelIndex() {
        return findModelIndex((ConditionFindModel) item
                -> item instanceof RecommendationViewHolderModel.RecommendationIndex1);
    }

    private int findHashTagModelIndex() {
        return findModelIndex((ConditionFindModel) item
                -> item instanceof RecommendationViewHolderModel.Hashtag);
    }

    private int findRankingModelIndex() {
        return findModelIndex((ConditionFindModel) item
                -> item instanceof RecommendationViewHolderModel.Ranking);
    }

    public final void updateRecommendationIndex1Models(List<RecommendationViewHolderModel.RecommendationIndex1> models) {
        // History's index is read before the removal and stays valid, because the old models of
        // this kind sit after History and removing them cannot shift it. Without a History model
        // the old ones are still removed and the new ones are dropped.
        final int histroyIndex = findHistoryModelIndex();
        removeAllRecommendationIndex1();

        if (histroyIndex < 0) {
            return;
        }

        updateRecommendationModelsAtIndex(models, histroyIndex + 1);
    }

    private void removeAllRecommendationIndex1() {
        removeAllModelsByCondition((ConditionFindModel) item
                -> item instanceof RecommendationViewHolderModel.RecommendationIndex1);
    }

    public final void updateRecommendationIndex2Models(List<RecommendationViewHolderModel.RecommendationIndex2> models) {
        // Anchored after Hashtag. The index is read before removing the old models, which lie
        // after Hashtag and so do not move it.
        final int hashtagIndex = findHashTagModelIndex();
        removeAllRecommendationIndex2();

        updateRecommendationModelsAtIndex(models, hashtagIndex + 1);
    }

    private void removeAllRecommendationIndex2() {
        removeAllModelsByCondition((ConditionFindModel) item
                -> item instanceof RecommendationViewHolderModel.RecommendationIndex2);
    }

    private int findLineBannerModelIndex() {
        return findModelIndex((ConditionFindModel) item
                -> item instanceof RecommendationViewHolderModel.LineBanner);
    }

    public final void updateRecommendationIndex3Models(List<RecommendationViewHolderModel.RecommendationIndex3> models) {
        // Anchored after LineBanner, in the same way as the other two recommendation kinds.
        final int lineBannerIndex = findLineBannerModelIndex();
        removeAllRecommendationIndex3();
        updateRecommendationModelsAtIndex(models, lineBannerIndex + 1);
    }

    private void removeAllRecommendationIndex3() {
        removeAllModelsByCondition((ConditionFindModel) item
                -> item instanceof RecommendationViewHolderModel.RecommendationIndex3);
    }

    private void removeAllModelsByCondition(ConditionFindModel condition) {
        // Walks backward so that removing an element does not shift the elements still to be
        // checked.
        for (int i = allItems.size() - 1; i >= 0; i--) {
            if (condition.isValid(allItems.get(i))) {
                allItems.remove(i);
            }
        }
    }

    /**
     * index must lie between 0 and the current list size, or addAll throws
     * IndexOutOfBoundsException.
     */
    private <T extends RecommendationViewHolderModel.Recommendation> void updateRecommendationModelsAtIndex(List<T> models, int index) {
        DebugLog.d(index, models);
        allItems.addAll(index, models);
    }

    /**
     * Discards all inserted models and loaded data; the update methods must run again to refill
     * the sections.
     */
    public void resetItems() {
        initDefaultItems();
    }

    public List<RecommendationViewHolderModel> buildVisibleItems() {
        // Builds a new list on each call, keeping allItems order and skipping models whose
        // isHaveData is false.
        List<RecommendationViewHolderModel> visibleItems = new ArrayList<>();
        for (RecommendationViewHolderModel rowModel : allItems) {
            if (rowModel.isHaveData()) {
                visibleItems.add(rowModel);
            }
        }
        return visibleItems;
    }

    /**
     * Predicate over section models. Every lookup and removal in this class passes one as a
     * lambda, each an instanceof test.
     */
    interface ConditionFindModel{
        boolean isValid(RecommendationViewHolderModel item);
    }
}
