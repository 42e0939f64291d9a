/*
 * Home screen section slots, each with a position name that also serves as its string form.
 */
package com.pridalio.comico.th.enums;

public enum EnumHomeRecommendationPosition {

    BANNER("Banner"),
    GIFT("Gift"),
    READING_HISTORY("History"),
    RECOMMENDATION_1("Recommendation1"),
    REWARD_COIN("RewardCoin"),
    HOT_HIT("HotHit"),
    RELATED_TITLE_1S("RelatedTitle1s"),
    RELATED_TITLE_2S("RelatedTitle2s"),
    FOR_YOU("ForYou"),
    NOTICE_BANNER("NoticeBanner"),
    RECOMMENDATION_2("Recommendation2"),
    HASH_TAG("HashTag"),
    RANKING("RankingType"),
    LINE_BANNER("LineBanner"),
    RECOMMENDATION_3("Recommendation3"),
    /**
     * The position name is "NewWebComic" even though the constant is NEW_CONTENT.
     */
    NEW_CONTENT("NewWebComic"),
    SHARE("Share");

    EnumHomeRecommendationPosition(String position) {
        positionName = position;
    }
    public String getPositionName() {
        return positionName;
    }

    private String positionName;

    /**
     * Returns positionName, so RANKING prints as "RankingType"; valueOf still expects the constant
     * identifier, not this string.
     */
    @Override
    public String toString() {
        return this.positionName;
    }
}
