/*
 * Holds the grouped home recommendation reply: hot-hit, reward-coin and related-title sections
 * come from their JSON keys, and groups is built lazily.
 */
package com.pridalio.comico.th.object.recommend;

import com.google.gson.annotations.SerializedName;
import com.pridalio.comico.th.data.HomeRecListVO;

import java.util.List;

public class Data {
    Group groups;

    /**
     * Creates an empty Group on the first call so callers can chain into it without a null check.
     * Later calls return that same instance.
     */
    public Group getGroups() {
        if (groups == null) {
            groups = new Group();
        }
        return groups;
    }

    @SerializedName("hotHitGroups")
    private HomeRecListVO.HomeRecVO hotHit;
    @SerializedName("rewardCoinGroups")
    private HomeRecListVO.HomeRecVO rewardCoin;
    @SerializedName("relatedTitleGroups")
    private List<RelatedTitleGroup> relatedTitleGroups;

    public HomeRecListVO.HomeRecVO getHotHit() {
        return hotHit;
    }

    public HomeRecListVO.HomeRecVO getRewardCoin() {
        return rewardCoin;
    }

    /**
     * May be null when the JSON lacks relatedTitleGroups; unlike getGroups, no default is created.
     */
    public List<RelatedTitleGroup> getRelatedTitleGroups() {
        return relatedTitleGroups;
    }
}
