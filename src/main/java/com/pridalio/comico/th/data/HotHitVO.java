/*
 * Parses a recommendation JSON response into three group lists, plus hot-hit, reward-coin and
 * related-title data, and exposes them through getters. parse() reads the inherited jsonobject and
 * maps its string form onto RecommendResponse. A null mapping leaves the list empty and the other
 * fields unchanged. The code matches HomeRecGroupVO line for line.
 */
package com.pridalio.comico.th.data;

import android.util.Log;

import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.object.recommend.RecommendResponse;
import com.pridalio.comico.th.object.recommend.RelatedTitleGroup;
import com.pridalio.comico.th.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class HotHitVO extends BaseVO {
    private final String TAG = HotHitVO.class.getSimpleName();

    private ArrayList<HomeRecListVO> mRecList = new ArrayList<>();

    private HomeRecListVO.HomeRecVO hotHit;
    private HomeRecListVO.HomeRecVO rewardCoin;
    private List<RelatedTitleGroup> relatedTitleGroups;

    public HotHitVO () {}

    public HotHitVO (String jsonString) {
        setJSON(jsonString);
    }

    @Override
    protected void parse() {
        Log.d(TAG, jsonobject.toString());
        // Clearing first keeps the list at three groups however many times parse runs.
        mRecList.clear();
        RecommendResponse jsonResponse = JsonUtils.parseJSONToObject(jsonobject.toString(), RecommendResponse.class);
        if (jsonResponse != null) {
            // The add order fixes positions: R1 is index 0, R2 is index 1 and R3 is index 2.
            mRecList.add(jsonResponse.getData().getGroups().getR1());
            mRecList.add(jsonResponse.getData().getGroups().getR2());
            mRecList.add(jsonResponse.getData().getGroups().getR3());

            hotHit = jsonResponse.getData().getHotHit();
            rewardCoin = jsonResponse.getData().getRewardCoin();
            relatedTitleGroups = jsonResponse.getData().getRelatedTitleGroups();
        }
    }

    public ArrayList<HomeRecListVO> getRecList () {
        return mRecList;
    }

    public HomeRecListVO getRecListAtPos (int position) {
        // Returns null at or past the size, for example position 3 after a successful parse.
        if (mRecList.size() > position) {
            return mRecList.get(position);
        }
        return null;
    }

    public HomeRecListVO.HomeRecVO getHotHit() {
        return hotHit;
    }

    public HomeRecListVO.HomeRecVO getRewardCoin() {
        return rewardCoin;
    }

    public List<RelatedTitleGroup> getRelatedTitleGroups() {
        return relatedTitleGroups;
    }
}
