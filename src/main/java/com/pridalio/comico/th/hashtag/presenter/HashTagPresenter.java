/*
 * Loads hash tag lists through an ApiInteractor and pushes each list to whichever activity and
 * fragment views have been attached with the setters. The unfiltered list from getHashTagData is
 * also cached in three places before it is displayed, while filtered and favorite lists are only
 * displayed. A view that was never attached stays null and is skipped, and destroy releases the
 * interactor's pending requests.
 */
package com.pridalio.comico.th.hashtag.presenter;

import android.content.Context;
import android.util.Log;

import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.enums.EnumHashTagAge;
import com.pridalio.comico.th.enums.EnumHashTagGender;
import com.pridalio.comico.th.hashtag.model.HashTagResponse;
import com.pridalio.comico.th.hashtag.model.HashTagVO;
import com.pridalio.comico.th.hashtag.view.IHashTagFragmentView;
import com.pridalio.comico.th.hashtag.view.IHashTagView;
import com.pridalio.comico.th.manager.CacheManager;
import com.pridalio.comico.th.utils.Utils;

import java.util.List;

public class HashTagPresenter implements IHashTagPresenter {
    private final ApiInteractor mApiInteractor;
    private Context mContext;
    /**
     * Either view may be null; displayData checks each one separately, so one presenter can feed
     * an activity and a fragment at once.
     */
    private IHashTagView mHashTagActivityView;
    private IHashTagFragmentView mHashTagFragmentView;

    public HashTagPresenter(Context context) {
        this.mContext = context;
        mApiInteractor = new ApiInteractor();
    }

    public void setHashTagActivityView(IHashTagView HashTagView) {
        this.mHashTagActivityView = HashTagView;
    }

    public void setHashTagFragmentView(IHashTagFragmentView HashTagView) {
        this.mHashTagFragmentView = HashTagView;
    }

    @Override
    public void getHashTagData() {
        // Requests the list for the ALL gender and ALL age names, which is the unfiltered list
        // that hashTagListListener caches.
        mApiInteractor.callHashTagList(hashTagListListener, EnumHashTagGender.ALL.getName(), EnumHashTagAge.ALL.getName());
    }

    @Override
    public void getHashTagFavoriteData() {
        Log.d("HastagPresenter", "getHashTagData");
        mApiInteractor.callFavoriteHashTagList(displayDataListener);
    }

    @Override
    public void filter(EnumHashTagAge age, EnumHashTagGender gender) {
        Log.d("HastagPresenter", "filterHashTagData");
        // filter takes age then gender, but callHashTagList takes gender then age, so the
        // arguments are passed in swapped order to match.
        mApiInteractor.callHashTagList(displayDataListener, gender.getName(), age.getName());
    }

    @Override
    public void destroy() {
        mApiInteractor.destroy();
    }

    // callback for the full hash tag list api; caches the result before displaying it
    private IDataListener<HashTagResponse> hashTagListListener = new IDataListener<HashTagResponse>() {
        @Override
        public void onComplete(HashTagResponse hashTagResponse) {
            // The response is stored in CacheManager as its string form under hash_tag_list, kept
            // in the static BaseVO.mHashTagListVO, and its list saved to Realm, all before it is
            // shown.
            CacheManager.instance.put("hash_tag_list", hashTagResponse.toString());
            BaseVO.mHashTagListVO = hashTagResponse;
            Utils.saveHashTagListToRealm(hashTagResponse.getData().getList());
            // getList returns an empty list rather than null, so an empty payload still reaches
            // the views as an empty list.
            displayData(hashTagResponse.getData().getList());
        }

        @Override
        public void onError() {

        }
    };

    // callback for filtered and favorite hash tag lists
    private IDataListener<HashTagResponse> displayDataListener = new IDataListener<HashTagResponse>() {
        @Override
        public void onComplete(HashTagResponse hashTagResponse) {
            displayData(hashTagResponse.getData().getList());
        }

        @Override
        public void onError() {

        }
    };

    /**
     * Both attached views receive the same list instance.
     */
    private void displayData(List<HashTagVO> data) {
        if (mHashTagActivityView != null) {
            mHashTagActivityView.displayData(data);
        }

        if (mHashTagFragmentView != null) {
            mHashTagFragmentView.displayData(data);
        }
    }
}
